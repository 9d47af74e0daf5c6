/*
 * Dispatches MyBojinActivity's messages by code on the handler's thread: showing and hiding the
 * progress dialog, a no-network toast, and actions on a single post. For codes 98, 93 and 90,
 * msg.obj must be a WebModel, which is cast and passed to openReview, repost or favoriteWeibo;
 * code 29 redraws the list through showWeiboList.
 */
package com.vellerio.sns.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.business.WebModelAdapter;
import com.vellerio.sns.util.PrefsHelper;

final class MyBojinHandler extends Handler {
	
	final MyBojinActivity activity;

	 MyBojinHandler(MyBojinActivity mybojinactivity) {
		activity = mybojinactivity;
	}

	/**
	 * The switch has no default, so any code without a case is ignored.
	 */
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressDialog.show();
			break;
		case 1:
			if (activity.progressDialog.isDialogShowing()) {
				activity.progressDialog.cancel();
			}
			break;
		case 4:
			Toast.makeText(activity, R.string.not_network, Toast.LENGTH_SHORT).show();
			break;
		case 98:
			activity.openReview((WebModel)msg.obj);
			break;
		case 93:	
			activity.repost((WebModel) msg.obj);
			break;
		case 90:	
			MyBojinActivity.favoriteWeibo(activity, (WebModel)msg.obj);
			break;
		case 29:	
			MyBojinActivity.showWeiboList(activity);
			break;
		case 92:	
			// Code 92 resets the favourite icon through the static getFavoriteView(), using
			// resources from PrefsHelper's context, and marks the post, so a redrawn row keeps the
			// star.
			activity.selectedWeibo.setIs_favorite("1");
			WebModelAdapter.getFavoriteView().setImageDrawable(
					PrefsHelper.getContext().getResources()
							.getDrawable(R.drawable.favorite));
			break;
		}
	}
}
