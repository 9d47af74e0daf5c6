/*
 * Handles TradeActivity messages by code. 0 shows the progress dialog; 1 hides it and, the first
 * time only, opens TradeGuideActivity; 4 shows a no-network toast; 43 calls showTradeOnes. Other
 * codes are ignored.
 */
package com.vellerio.sns.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.util.PrefsHelper;

final class TradeHandler extends Handler {
	
	final TradeActivity activity;

	 TradeHandler(TradeActivity tradeactivity) {
		activity = tradeactivity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressDialog.show();
			break;
		case 1:
			
			SharedPreferences sharedpreferences = activity.getSharedPreferences("MY_BOJIN", Context.MODE_PRIVATE);
				// The trade flag in MY_BOJIN defaults to true, so the guide opens once. commit()
				// writes false before the guide opens, so any later message 1 skips it.
				boolean guideFlag = sharedpreferences.getBoolean("trade", true);
				if (guideFlag) {
					SharedPreferences.Editor editor = sharedpreferences.edit();
						editor.putBoolean("trade", false);
						editor.commit();
						PrefsHelper.openActivity(activity, TradeGuideActivity.class);
				}
				
			if (activity.progressDialog.isDialogShowing()) {
				activity.progressDialog.cancel();
			}
			break;
		case 4:
			Toast.makeText(activity, R.string.not_network, Toast.LENGTH_SHORT).show();
			break;
		case 43:
			TradeActivity.showTradeOnes(activity);
			break;
		}
		
	}
}
