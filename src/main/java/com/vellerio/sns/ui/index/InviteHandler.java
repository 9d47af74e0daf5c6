/*
 * Drives InviteActivity's UI from message codes. It shows and cancels two dialogs, loading with 0
 * and 1 and sending with 135 and 136. It also shows toasts for success, failure and network loss,
 * and displays the invite code on 119.
 */
package com.vellerio.sns.ui.index;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.index.business.AccountManager;
import com.vellerio.sns.util.PrefsHelper;

/**
 * 邀请处理器
 */
final class InviteHandler extends Handler {

	/** Activity */
	final InviteActivity activity;

	/**
	 * Ctor
	 */
	InviteHandler(InviteActivity aty) {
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
			// Cancelling is skipped when the dialog is not showing, so a repeated or stray cancel
			// code has no effect.
			if (activity.loadingDialog.isDialogShowing())
				activity.loadingDialog.cancel();
			break;
		// 显示发送框
		case 135:
			activity.sendingDialog.show();
			break;
		// 取消发送框
		case 136:
			if (activity.sendingDialog.isDialogShowing())
				activity.sendingDialog.cancel();
			break;
		// 操作成功
		case 168:
			// Success and failure reuse the repost_success and repost_error strings.
			Toast.makeText(
					activity,
					PrefsHelper.getContext().getResources()
							.getString(R.string.repost_success),
					Toast.LENGTH_SHORT).show();
			break;
		// 操作失败
		case 173:
			Toast.makeText(
					activity,
					PrefsHelper.getContext().getResources()
							.getString(R.string.repost_error),
					Toast.LENGTH_SHORT).show();
			break;
		// 网络不可用
		case 4:
			// Network loss only shows a toast and leaves any open dialog showing.
			Toast.makeText(activity, R.string.network_not_available,
					Toast.LENGTH_SHORT).show();
			break;
		// 显示邀请码
		case 119:
			// The invite code shown is the one held by AccountManager.
			activity.inviteText.setText(AccountManager.getInstance().getInviteCode());
			break;
		}

	};
}
