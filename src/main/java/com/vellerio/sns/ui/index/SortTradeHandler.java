/*
 * Turns message codes into updates of the sort-trade screen: 0 and 1 open and close the loading
 * dialog, 4 shows a load-failure toast, and 49 tells the activity its trade groups are ready.
 */
package com.vellerio.sns.ui.index;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;

final class SortTradeHandler extends Handler {

	final SortTradeActivity activity;

	SortTradeHandler(SortTradeActivity sortTradeActivity) {
		activity = sortTradeActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			// Cancels only when the dialog is showing, so a 1 that arrives without an earlier 0
			// does nothing.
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
		case 49:
			activity.onTradeGroupsLoaded();
			break;
		default:
			break;
		}
	}
}
