/*
 * Dispatches chat screen messages to the static helpers of PrivateChatActivity. It also shows and
 * hides the progress dialog and reports errors with a toast.
 */
package com.vellerio.sns.ui.more.index;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;

final class PrivateChatHandler extends Handler {
	final PrivateChatActivity activity;

	PrivateChatHandler(PrivateChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 75:
			PrivateChatActivity.clearInput(activity);
			break;
		case 73:
			PrivateChatActivity.showMessages(activity);
			break;
		case 79:
			PrivateChatActivity.showSentMessage(activity);
			break;
		// ChatRefreshTask posts this every 5000 ms with a formatted time, and the activity uses
		// that time to ask for newer messages.
		case 80:
			String time = (String) msg.obj;
			PrivateChatActivity.requestNewMessages(activity, time);
			break;
		case 0:
			activity.progressDialog.show();
			break;
		case 1:
			if (activity.progressDialog.isDialogShowing())
				activity.progressDialog.cancel();
			break;
		case 4:
			Toast.makeText(activity, R.string.exception_toast, Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
