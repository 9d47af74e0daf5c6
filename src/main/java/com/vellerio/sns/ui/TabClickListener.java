/*
 * Click listener bound to one tab position; each click calls MainTabActivity.selectTab with the
 * index fixed at construction.
 */
package com.vellerio.sns.ui;

import android.view.View;

public final class TabClickListener implements
		android.view.View.OnClickListener {

	private int tabIndex;
	final MainTabActivity activity;

	public TabClickListener(MainTabActivity mainTabActivity, int i) {
		activity = mainTabActivity;
		tabIndex = i;
	}

	public final void onClick(View view) {
		activity.selectTab(tabIndex);
	}
}
