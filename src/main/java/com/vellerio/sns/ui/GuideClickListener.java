/*
 * Forwards every click on the view it is attached to into the guide screen's goToMainTab, whatever
 * that view is.
 */
package com.vellerio.sns.ui;

import android.view.View;

final class GuideClickListener implements View.OnClickListener {
	final GuideActivity activity;

	GuideClickListener(GuideActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.goToMainTab();
	}
}
