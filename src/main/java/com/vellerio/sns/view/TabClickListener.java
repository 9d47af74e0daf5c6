/*
 * Click listener for one tab of TradeTopView: it highlights its index and, once a marker is set,
 * pages the ViewPager there.
 */
package com.vellerio.sns.view;

import android.view.View;

final class TabClickListener implements View.OnClickListener {

	final TradeTopView tabView;

	private int index = 0;

	public TabClickListener(TradeTopView view, int index) {
		this.tabView = view;

		this.index = index;
	}

	@Override
	public final void onClick(View v) {

		tabView.selectTab(index);

		if (tabView.marker != null) {
			tabView.viewPager.setCurrentItem(index);
		}

	}
}
