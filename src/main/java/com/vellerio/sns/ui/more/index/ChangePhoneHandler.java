/*
 * Handles messages for the phone-change screen on the looper of the thread that created it. Code 0
 * shows the progress dialog, 1 cancels it if it is showing, and 4 shows the error toast.
 */
package com.vellerio.sns.ui.more.index;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.business.UserManager;

final class ChangePhoneHandler extends Handler {
	final ChangePhoneActivity activity;

	ChangePhoneHandler(ChangePhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Success: the trimmed input is stored as the cached user's mobile number, then the screen
		// closes with RESULT_OK and fades out.
		case 114:
			UserManager.getInstance();
			UserManager.getUser().setMobile(activity.phoneInput.getText().toString().trim());
			activity.setResult(Activity.RESULT_OK, activity.getIntent());
			activity.finish();
			activity.overridePendingTransition(0, R.anim.fade);
			break;
		case 0:
			activity.progressDialog.show();
			break;
		// The check means a cancel message with no dialog on screen does nothing.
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
