/*
 * Applies background results to the post detail screen. It opens and closes a loading dialog and a
 * saving dialog, toasts failures and save outcomes, raises the forward and comment counters, and
 * swaps the favourite icon. It also forwards share requests that carry an ActionItem. Counter
 * changes are written back to WebModelCache along with the view.
 */
package com.vellerio.sns.ui.index;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.cache.ActionItem;
import com.vellerio.sns.ui.cache.WebModelCache;
import com.vellerio.sns.util.PrefsHelper;

final class WebMainHandler extends Handler {

	final WebMainActivity activity;

	WebMainHandler(WebMainActivity webMainActivity) {
		activity = webMainActivity;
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
			Toast.makeText(PrefsHelper.getContext(), R.string.load_failed,
					Toast.LENGTH_SHORT).show();
			break;
		case 19:
			WebMainActivity.showReviews(activity);
			break;
		case 20:
			WebMainActivity.showError(activity);
			break;
		case 0:
			activity.loadingDialog.show();
			break;
		case 95:
			// The forward count is stored as a string, so it is parsed, increased and stored back
			// as text; for example, "7" becomes "8". A value that is not numeric makes
			// Integer.valueOf throw NumberFormatException.
			String transpond = String.valueOf(Integer.valueOf(
					activity.webModel.getTranspond()).intValue() + 1);
			activity.webModel.setTranspond(transpond);
			WebModelCache.getInstance().setWebModel(activity.webModel);
			activity.transpondCountView.setText(transpond);
			break;
		case 101:
			// The comment count makes the same string round trip, then it is cached and shown in
			// the comment counter.
			String comment = String.valueOf(Integer.valueOf(
					activity.webModel.getComment()).intValue() + 1);
			activity.webModel.setComment(comment);
			WebModelCache.getInstance().setWebModel(activity.webModel);
			activity.commentCountView.setText(comment);
			break;
		case 92:
			activity.favoriteButton.setImageDrawable(PrefsHelper.getContext()
					.getResources().getDrawable(R.drawable.ico_fav));
			break;
		case 135:
			// Codes 135 and 136 drive the separate saving dialog, so a save never shows or closes
			// the loading dialog.
			activity.savingDialog.show();
			break;
		case 136:
			if (activity.savingDialog.isDialogShowing()) {
				activity.savingDialog.cancel();
			}
			break;
		case 168:
			// Both save outcomes close the popup menu before showing their toast.
			activity.popupMenu.dismiss();
			Toast.makeText(
					activity,
					PrefsHelper.getContext().getResources()
							.getString(R.string.info_save_succeed),
					Toast.LENGTH_SHORT).show();
			break;
		case 173:
			activity.popupMenu.dismiss();
			Toast.makeText(
					activity,
					PrefsHelper.getContext().getResources()
							.getString(R.string.info_save_failed),
					Toast.LENGTH_SHORT).show();
			break;
		case 171:
			// For 171 and 172, message.obj must be an ActionItem, or the cast throws
			// ClassCastException.
			activity.shareToTencent((ActionItem) message.obj);
			break;
		case 172:
			activity.shareToQzone((ActionItem) message.obj);
			break;
		default:
			break;
		}
	}
}
