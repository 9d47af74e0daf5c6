/*
 * Drives the trade-member screen from message codes: 0 and 1 open and close the loading dialog,
 * and 4 shows a failure toast. Codes 52 and 53 switch between the title view and the member list.
 */
package com.vellerio.sns.ui.index;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.vellerio.sns.R;

final class TradeUserHandler extends Handler {

	final TradeUserActivity activity;

	TradeUserHandler(TradeUserActivity tradeUserActivity) {
		activity = tradeUserActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {

		case 4:
			Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_SHORT)
					.show();
			break;
		case 0:
			activity.loadingDialog.show();
			break;
		case 1:
			if (activity.loadingDialog.isDialogShowing()) {
				activity.loadingDialog.cancel();
			}
			break;
		case 52:
			// With 52 the title view replaces the list. With 53 the list is shown and the activity
			// is told to fill it.
			activity.titleView.setVisibility(View.VISIBLE);
			activity.memberList.setVisibility(View.GONE);
			break;
		case 53:
			activity.titleView.setVisibility(View.GONE);
			activity.memberList.setVisibility(View.VISIBLE);
			activity.onMembersLoaded();
			break;
		default:
			break;
		}
	}
}
