/*
 * Maps message codes posted to it onto AdSpreadActivity's UI: showing and cancelling its wait and
 * loading dialogs, opening the detail view, and toasting network loss or repost outcomes. Codes
 * not listed are ignored.
 */
package com.vellerio.sns.ui.index;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.util.PrefsHelper;

/**
 * 广告处理器
 */
final class AdSpreadHandler extends Handler {

	/** AD Activity */
	final AdSpreadActivity activity;

	/**
	 * Ctor
	 */
	AdSpreadHandler(AdSpreadActivity aty) {
		activity = aty;
	}

	/**
	 * 处理消息
	 */
	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {
		// 显示进度框
		case 0:
			activity.waitDialog.show();
			break;
		// 取消进度框
		case 1:
			// Cancel is called only while the dialog reports it is showing, so a cancel code with
			// no matching show is skipped.
			if (activity.waitDialog.isDialogShowing())
				activity.waitDialog.cancel();
			break;
		case 149:
			activity.showDetail();
			break;
		// 网络不可用
		case 4:
			Toast.makeText(activity, R.string.network_not_available,
					Toast.LENGTH_SHORT).show();
			break;

		// 显示加载框
		case 135:
			activity.loadingDialog.show();
			break;
		// 取消加载框
		case 136:
			if (activity.loadingDialog.isDialogShowing())
				activity.loadingDialog.cancel();
			break;
		// 操作转播成功
		case 168:
			// The repost text comes from the app context's resources while the toast itself is
			// attached to the activity.
			Toast.makeText(
					activity,
					PrefsHelper.getContext().getResources()
							.getString(R.string.repost_success),
					Toast.LENGTH_SHORT).show();
			break;
		// 操作转播失败
		case 173:
			Toast.makeText(
					activity,
					PrefsHelper.getContext().getResources()
							.getString(R.string.repost_error),
					Toast.LENGTH_SHORT).show();
			break;
		}

	};
}
