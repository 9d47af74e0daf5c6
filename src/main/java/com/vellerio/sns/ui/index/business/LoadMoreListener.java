/*
 * Called from ScrollHandler once the bottom of the scrolled child is in view.
 */
package com.vellerio.sns.ui.index.business;

public interface LoadMoreListener {
	public abstract void onLoadMore();
}
