/*
 * Declares no methods; SettingItemClickListener reads a listener of this type from SettingView.
 */
package com.vellerio.sns.ui.more.business;

public interface BusinessCallback {

}
