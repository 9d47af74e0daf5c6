/*
 * ScrollView that wires a touch listener and a scroll handler onto its first child when initChild
 * is called, and keeps a LoadMoreListener set through setScrollListener.
 */
package com.vellerio.sns.ui.index.business;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class LazyScrollView extends ScrollView {

	public LazyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LazyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LazyScrollView(Context context) {
		super(context);
	}

	View child;

	Handler scrollHandler;

	OnTouchListener touchListener = new ScrollTouchListener(this);

	public final void initChild() {
		// Must run after the child has been added; with no child nothing is wired and
		// scrollHandler stays null.
		child = getChildAt(0);
		if (child != null) {
			setOnTouchListener(touchListener);
			scrollHandler = new ScrollHandler(this);
		}
	}

	LoadMoreListener scrollListener;

	public final void setScrollListener(LoadMoreListener listener) {
		scrollListener = listener;
	}

	@Override
	public int computeVerticalScrollOffset() {
		return super.computeVerticalScrollOffset();
	}

	@Override
	public int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}
}
