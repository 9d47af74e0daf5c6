/*
 * Empty interface with no methods, so implementing it only adds a type tag.
 */
package com.vellerio.sns.ui.business;

public interface ListItemMarker {

}
