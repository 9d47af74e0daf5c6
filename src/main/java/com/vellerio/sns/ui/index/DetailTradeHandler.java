/*
 * Handles message codes for DetailTradeActivity. It covers the same loading, network and
 * join-result codes as DetailTradeFragHandler, plus 135 and 136 for a separate sending dialog and
 * 168 and 173 for repost outcome toasts.
 */
package com.vellerio.sns.ui.index;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.util.PrefsHelper;

/**
 * 变化处理器
 */
final class DetailTradeHandler extends Handler {

	/** DetailTradeActivity */
	final DetailTradeActivity activity;

	/**
	 * Ctor
	 */
	DetailTradeHandler(DetailTradeActivity aty) {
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
			activity.loadingDialog.show();
			break;
		// 取消进度框
		case 1:
			if (activity.loadingDialog.isDialogShowing())
				activity.loadingDialog.cancel();
			break;
		// 网络不可用
		case 4:
			Toast.makeText(activity, R.string.network_not_available,
					Toast.LENGTH_SHORT).show();
			break;
		// 显示申请结果
		case 56:
			activity.showJoinResult();
			break;
		// 显示发送框
		case 135:
			// The sending and loading dialogs are separate, so code 1 cancels only the loading one
			// and 136 only the sending one.
			activity.sendingDialog.show();
			break;
		// 取消发送框
		case 136:
			if (activity.sendingDialog.isDialogShowing())
				activity.sendingDialog.cancel();
			break;
		// 操作转播成功
		case 168:
			// The toast text comes from PrefsHelper's context resources, while the toast itself
			// uses the activity.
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
