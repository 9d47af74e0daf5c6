package com.vellerio.sns.ui;

import android.view.View;

final class TradeGuideClickListener implements android.view.View.OnClickListener {
	
	final TradeGuideActivity activity;

	 TradeGuideClickListener(TradeGuideActivity tradeguideactivity) {
		activity = tradeguideactivity;
	}

	/**
	 * Any tap closes the guide, using the same transition pair as logout.
	 */
	public final void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(0x7f040007, 0x7f040005);
	}
}
