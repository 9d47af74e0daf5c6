/*
 * Updates the trade-web screen from message codes. Besides the loading dialog and the failure
 * toast, 159 and 160 choose between the title view and the list, and both 159 and 179 refresh the
 * time text.
 */
package com.vellerio.sns.ui.index;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.vellerio.sns.R;

final class TradeWebHandler extends Handler {

	final TradeWebActivity activity;

	TradeWebHandler(TradeWebActivity tradeWebActivity) {
		activity = tradeWebActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 159:
			activity.titleView.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
			activity.refreshTimeText();
			break;
		case 1:
			if (activity.loadingDialog.isDialogShowing()) {
				activity.loadingDialog.cancel();
			}
			break;
		case 4:
			Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_SHORT)
					.show();
			break;
		case 0:
			activity.loadingDialog.show();
			break;
		case 160:
			// Only 160 hands the loaded models to the activity, and the list is made visible
			// before that call.
			activity.titleView.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			activity.onWebModelsLoaded();
			break;
		case 179:
			activity.refreshTimeText();
			break;
		default:
			break;
		}
	}
}
