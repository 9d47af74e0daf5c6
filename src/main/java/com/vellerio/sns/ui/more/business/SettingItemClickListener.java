/*
 * Click handler bound to a fixed index of a SettingView. Each click calls selectTab with that
 * index.
 */
package com.vellerio.sns.ui.more.business;

import android.view.View;

final class SettingItemClickListener implements View.OnClickListener {
	
	final SettingView	view;
	
	private int	index;

	public SettingItemClickListener(SettingView group, int index) {
		this.view = group;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		view.selectTab(index);
		if (view.listener != null) {
			 BusinessCallback callback = view.listener;
			 int tag = index;
		}
	}


}
