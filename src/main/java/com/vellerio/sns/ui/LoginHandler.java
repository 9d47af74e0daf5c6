/*
 * Runs LoginActivity's UI work on the thread that created the handler, keyed by message code. It
 * shows or hides the progress and third-party dialogs, shows a no-network toast, and hands off to
 * the activity to finish login, start third-party registration or start activation. Codes without
 * a case are ignored.
 */
package com.vellerio.sns.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;

final class LoginHandler extends Handler {
	
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressDialog.show();
			break;
		case 1:
			// Cancels only while isDialogShowing() is true, so a repeated message 1 does nothing.
			if (activity.progressDialog.isDialogShowing()) {
				activity.progressDialog.cancel();
			}
			break;
		case 4:
			Toast.makeText(activity, R.string.not_network, Toast.LENGTH_SHORT).show();
			break;
		case 11:
			activity.finishLogin();
			break;
		case 135:
			activity.thirdPartyDialog.show();
			break;
		case 136:
			if (activity.thirdPartyDialog.isDialogShowing()) {
				activity.thirdPartyDialog.cancel();
			}
			break;
		case 167:
			activity.startThirdPartyRegister();
			break;
		case 233:
			activity.startActivation();
			break;
		default:
			break;
		}
	}
}
