/*
 * Click handler that forwards any click on the view it is attached to into the list's
 * startLoadMore.
 */
package com.vellerio.sns.listview;

import android.view.View;

final class XListViewClickListener implements android.view.View.OnClickListener {

	final XListView listView;
	
	XListViewClickListener(XListView listView) {
		super();
		this.listView = listView;
	}


	@Override
	public final void onClick(View v) {
		this.listView.startLoadMore();
	}
}
