/*
 * Turns message codes into actions on AttentionActivity. These cover progress dialog show and
 * cancel, follow and unfollow requests that carry their target in msg.obj, status icon and list
 * refreshes, and toasts for an empty follow or fan list and for network loss.
 */
package com.vellerio.sns.ui.index;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.AttentionModel;
import com.vellerio.sns.util.PrefsHelper;

/**
 * 关注Handler
 */
final class AttentionHandler extends Handler {

	/** Activity */
	final AttentionActivity activity;

	/**
	 * Ctor
	 */
	AttentionHandler(AttentionActivity aty) {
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
			activity.progressDialog.show();
			break;
		// 取消进度框
		case 1:
			if (activity.progressDialog.isDialogShowing())
				activity.progressDialog.cancel();
			break;
		// 取消关注
		case 84:
			// For 84 and 87, msg.obj must be an AttentionModel or the cast throws
			// ClassCastException; a null obj is passed on as null.
			activity.cancelFollow((AttentionModel) msg.obj);
			break;
		// 网络不可用
		case 4:
			Toast.makeText(PrefsHelper.getContext(),
					R.string.network_not_available, Toast.LENGTH_SHORT).show();
			break;
		// 关注用户
		case 87:
			activity.followUser((AttentionModel) msg.obj);
			break;
		// 显示关注结果
		case 86:
			activity.updateStatusIcon();
			break;
		// 个人关注为空
		case 31:
			// The empty-list notices use fixed Chinese text rather than string resources.
			Toast.makeText(PrefsHelper.getContext(), "个人关注为空",
					Toast.LENGTH_SHORT).show();
			break;
		// 个人粉丝为空
		case 34:
			Toast.makeText(PrefsHelper.getContext(), "个人粉丝为空",
					Toast.LENGTH_SHORT).show();
			break;
		// 刷新列表
		case 35:
			activity.refreshList();
			break;
		// 刷新状态
		case 32:
			activity.showAttentionList();
			break;
		}

	};
}
