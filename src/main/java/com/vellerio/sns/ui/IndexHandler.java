/*
 * Dispatches message codes sent to the index feed screen into work on its widgets: two dialogs,
 * the refresh-time label, a list redraw, post counter updates, and follow-up actions (review,
 * repost, share, open, favorite) that carry a WebModel or ActionItem in message.obj. Codes with no
 * case are dropped. The counter and favorite cases act on activity.selectedWeibo, so that field
 * must be set before those codes arrive.
 */
package com.vellerio.sns.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.cache.ActionItem;
import com.vellerio.sns.util.PrefsHelper;

final class IndexHandler extends Handler {
	final IndexActivity activity;

	IndexHandler(IndexActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 178:
			activity.updateRefreshTime();
			break;

		// A failed sync still updates the refresh time, as code 178 does, and only then shows the
		// failure toast.
		case 4:
			activity.updateRefreshTime();
			Toast.makeText(PrefsHelper.getContext(), R.string.sync_failed_error_message,
					Toast.LENGTH_SHORT).show();
			break;

		case 0:
			activity.progressDialog.show();
			break;

		case 1:
			// Cancelling only while the dialog is showing lets a repeated 1 arrive without effect;
			// code 136 treats the refresh dialog the same way.
			if (activity.progressDialog.isDialogShowing()) {
				activity.progressDialog.cancel();
			}
			break;

		case 135:
			activity.refreshDialog.show();
			break;

		case 136:
			if (activity.refreshDialog.isDialogShowing()) {
				activity.refreshDialog.cancel();
			}
			break;

		case 16:
			activity.showWeiboList();
			break;

		case 168:
			// The action dialog is dismissed before the toast; code 173 does the same with the
			// failure text.
			activity.actionDialog.dismiss();
			Toast.makeText(
					activity,
					PrefsHelper.getContext().getResources()
							.getString(R.string.toast_content1),
					Toast.LENGTH_SHORT).show();
			break;

		case 95:
			// Counts are stored as decimal strings, so "4" is parsed, becomes 5 and is stored back
			// as "5". selectedWeibo must already be in weiboList, because its index is reused in
			// set.
			int index = activity.weiboList.indexOf(activity.selectedWeibo);
			activity.selectedWeibo.setTranspond(String.valueOf(Integer
					.valueOf(activity.selectedWeibo.getTranspond()) + 1));
			activity.weiboList.set(index, activity.selectedWeibo);
			// notifyDataSetChanged makes the list redraw the row with its new count.
			activity.adapter.notifyDataSetChanged();
			break;

		case 98:
			activity.reviewWeibo((WebModel) message.obj);
			break;

		case 93:
			activity.repostWeibo((WebModel) message.obj);
			break;

		case 101:
			int commentedIndex = activity.weiboList.indexOf(activity.selectedWeibo);
			activity.selectedWeibo.setComment(String.valueOf(Integer
					.valueOf(activity.selectedWeibo.getComment()) + 1));
			activity.weiboList.set(commentedIndex, activity.selectedWeibo);
			activity.adapter.notifyDataSetChanged();
			break;

		case 162:
			activity.showShareMenu((WebModel) message.obj);
			break;

		case 163:
			activity.openWeibo((WebModel) message.obj);
			break;

		case 92:
			// Changes the favorite icon the adapter is currently holding, and marks the post, so a
			// redrawn row keeps the star.
			activity.selectedWeibo.setIs_favorite("1");
			ImageView fav = activity.adapter.getFavoriteView();
			fav.setImageDrawable(PrefsHelper.getContext().getResources()
					.getDrawable(R.drawable.collected_17));
			break;
		case 173:
			activity.actionDialog.dismiss();
			Toast.makeText(
					activity,
					PrefsHelper.getContext().getResources()
							.getString(R.string.poster_share_failed),
					Toast.LENGTH_SHORT).show();
			break;
		case 171:
			activity.shareToTencent((ActionItem) message.obj);
			break;

		case 172:
			activity.shareToQzone((ActionItem) message.obj);
			break;

		case 90:
			activity.favoriteWeibo((WebModel) message.obj);
			break;

		}
	}
}
