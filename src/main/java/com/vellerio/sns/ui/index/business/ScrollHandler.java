/*
 * Handles the delayed code 1 from ScrollTouchListener: it checks whether the LazyScrollView has
 * reached the end of its child and, if it has, asks the listener to load more.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.os.Message;

final class ScrollHandler extends Handler {
	ScrollHandler(LazyScrollView lazyScrollView) {
		this.scrollView = lazyScrollView;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// reached the bottom: ask the listener for more items
			if (scrollView.child.getMeasuredHeight() <= scrollView.getScrollY()
					+ scrollView.getHeight()) {
				if (scrollView.scrollListener != null)
					scrollView.scrollListener.onLoadMore();
			} else if (scrollView.getScrollY() == 0) {
				// at the top: nothing to do
				if (scrollView.scrollListener != null)
					break;
			} else if (scrollView.scrollListener != null) {
				break;
			}
		default:
			break;
		}
	}

	final LazyScrollView scrollView;
}
