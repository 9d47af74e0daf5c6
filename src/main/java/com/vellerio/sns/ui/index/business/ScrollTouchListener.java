/*
 * When the finger lifts, schedules code 1 on the scroll view's handler 200 ms later, so the bottom
 * check reads the scroll position as it stands after that delay.
 */
package com.vellerio.sns.ui.index.business;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {
	ScrollTouchListener(LazyScrollView lazyScrollView) {
		this.scrollView = lazyScrollView;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (scrollView.child != null && scrollView.scrollListener != null)
				scrollView.scrollHandler.sendMessageDelayed(scrollView.scrollHandler.obtainMessage(1), 200L);
			break;
		}
		// Returning false leaves the event to the scroll view's own handling.
		return false;
	}

	final LazyScrollView scrollView;
}
