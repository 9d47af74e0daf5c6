/*
 * Keeps the guide screen's page-indicator dots in step with the pager: when a page is selected its
 * dot turns red and the others gray. The scroll callbacks do nothing.
 */
package com.vellerio.sns.ui;

import android.support.v4.view.ViewPager;

import com.vellerio.sns.R;

final class GuidePageListener implements ViewPager.OnPageChangeListener {
	final GuideActivity activity;

	GuidePageListener(final GuideActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(int position) {
		// Example with three dots and position 1: each pass paints dot 1 red, and dots 0 and 2
		// gray. position must stay below dots.length.
		for (int i = 0; i < activity.dots.length; i++) {
			activity.dots[position].setBackgroundResource(R.drawable.point_red);
			if (position != i) {
				activity.dots[i].setBackgroundResource(R.drawable.point_gray);
			}
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

}
