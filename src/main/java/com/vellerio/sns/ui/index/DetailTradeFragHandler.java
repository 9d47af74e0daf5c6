/*
 * Applies message codes to DetailTradeFragSupport: loading dialog show and cancel, a network-loss
 * toast, and showing the join result for 56, the same codes DetailTradeHandler handles for its
 * activity.
 */
package com.vellerio.sns.ui.index;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;

/**
 * 变化处理器
 */
final class DetailTradeFragHandler extends Handler {

	/** DetailTradeFragSupport */
	final DetailTradeFragSupport activity;

	/**
	 * Ctor
	 */
	DetailTradeFragHandler(DetailTradeFragSupport aty) {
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
			// The guarded cancel skips a dialog that is not showing.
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
		}

	};
}
