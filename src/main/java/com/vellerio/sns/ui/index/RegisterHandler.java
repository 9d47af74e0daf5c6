/*
 * Turns message codes into updates of the register screen. Codes 0 and 1 open and close the
 * loading dialog, 4 shows a load-failure toast, 231 and 58 hand off to the activity, 10001 draws
 * countdown ticks and 229 reads the SMS-code reply from RegisterManager.
 */
package com.vellerio.sns.ui.index;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.ui.index.business.RegisterManager;
import com.vellerio.sns.util.PrefsHelper;

final class RegisterHandler extends Handler {

	final RegisterActivity activity;

	RegisterHandler(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {

		case 4:
			Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_SHORT)
					.show();
			break;
		case 231:
			activity.onRegisterResult();
			break;
		case 0:
			activity.loadingDialog.show();
			break;
		case 58:
			activity.onSubmitResult();
			break;
		case 1:
			if (activity.loadingDialog.isDialogShowing()) {
				activity.loadingDialog.cancel();
			}
			break;
		case 10001:
			// arg1 is the number of seconds left, formatted into the vcode_countdown string; at 0
			// the send button becomes clickable again and the countdown view is hidden.
			activity.countdownView.setText(String.format(activity.getResources()
					.getString(R.string.vcode_countdown),
					String.valueOf(message.arg1)));
			if (message.arg1 == 0) {
				activity.sendCodeButton.setClickable(true);
				activity.countdownView.setVisibility(View.GONE);
			}
			break;
		case 229:
			ResultReturn result = RegisterManager.getInstance().getSmsCodeResult();
			// On success the alert text is kept as verifyCode; otherwise the button and countdown
			// are reset, the countdown thread is stopped through the shared static flag, and the
			// alert is toasted.
			if ("Success".equals(result.getResult())) {
				activity.verifyCode = result.getAlert();
			} else {
				activity.sendCodeButton.setClickable(true);
				activity.countdownView.setVisibility(View.GONE);
				RegisterActivity.countdownRunning = false;
				Toast.makeText(PrefsHelper.getContext(), result.getAlert(),
						Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}
}
