/*
 * One-shot layout callback that runs after the first global layout. It copies the header content
 * view's measured height into the list's headerHeight field, then unregisters itself so later
 * layouts leave that value alone.
 */
package com.vellerio.sns.listview;

import android.view.ViewTreeObserver;

/**
 * listView 测量的回调类
 */
final class XListViewGlobalLayoutListener implements
		ViewTreeObserver.OnGlobalLayoutListener {
	final XListView listView;
	
	XListViewGlobalLayoutListener(XListView listView) {
		super();
		this.listView = listView;
	}

	/**
	 * 测量之后回调
	 */
	@Override
	public final void onGlobalLayout() {
		this.listView.headerHeight = this.listView.headerContentView.getHeight();
		ViewTreeObserver observer = this.listView.getViewTreeObserver();
		// 只需测量一次，之后移除监听
		observer.removeGlobalOnLayoutListener(this);
	}
}
