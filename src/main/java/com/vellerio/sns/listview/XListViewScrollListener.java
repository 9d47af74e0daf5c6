/*
 * Marker interface that adds no methods to the platform list scroll listener.
 */
package com.vellerio.sns.listview;

import android.widget.AbsListView;

public interface XListViewScrollListener extends AbsListView.OnScrollListener {

}
