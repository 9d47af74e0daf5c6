/*
 * Click listener that closes TradeGuideActivity and plays the roll_left/roll transition, which
 * follows finish() to replace the default exit animation.
 */
package com.vellerio.sns.ui;

import android.view.View;
import com.vellerio.sns.R;

final class TradeGuideClickListener implements android.view.View.OnClickListener {
	
	final TradeGuideActivity activity;

	 TradeGuideClickListener(TradeGuideActivity tradeguideactivity) {
		activity = tradeguideactivity;
	}

	public final void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(R.anim.roll_left, R.anim.roll);
	}
}
