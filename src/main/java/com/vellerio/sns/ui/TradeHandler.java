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
			
			Context context = activity;
			String s = "MY_BOJIN";
			int i = 0;
			SharedPreferences sharedpreferences = context.getSharedPreferences(s, i);
				String s1 = "trade";
				boolean flag = true;
				boolean guideFlag = sharedpreferences.getBoolean(s1, flag);
				if (guideFlag) {
					SharedPreferences.Editor editor = sharedpreferences.edit();
						String s3 = "trade";
						boolean flag2 = false;
						editor.putBoolean(s3, flag2);
						// commit() writes synchronously before the guide opens, so a later message
						// 1 reads false and skips the guide.
						editor.commit();
						Class class1 = TradeGuideActivity.class;
						PrefsHelper.openActivity(context, class1);
				}
				
			if (activity.progressDialog.isDialogShowing()) {
				activity.progressDialog.cancel();
			}
			break;
		case 4:
			Toast.makeText(activity, R.string.not_network, 0).show();
			break;
		case 43:
			TradeActivity.showTradeOnes(activity);
			break;
		}
		
	}
}
