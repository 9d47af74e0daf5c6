/*
 * Maps message codes to the review screen: it opens and closes the loading dialog, shows a
 * load-failure toast, passes review results to the activity, and on 101 returns RESULT_OK with the
 * original intent and closes the screen.
 */
package com.vellerio.sns.ui.index;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;

final class ReviewHandler extends Handler {

	final ReviewActivity activity;

	ReviewHandler(ReviewActivity reviewActivity) {
		activity = reviewActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			if (activity.loadingDialog.isDialogShowing()) {
				activity.loadingDialog.cancel();
			}
			break;
		case 4:
			Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_SHORT)
					.show();
			break;
		case 157:
			activity.onAdReviewResult();
			break;
		case 0:
			activity.loadingDialog.show();
			break;
		case 101:
			// Finishing with the incoming intent as the result tells the caller that the review
			// succeeded; the screen then leaves with the push_down_out animation.
			activity.setResult(Activity.RESULT_OK, activity.getIntent());
			activity.finish();
			activity.overridePendingTransition(0, R.anim.push_down_out);
			break;
		default:
			break;
		}
	}
}
