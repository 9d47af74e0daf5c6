/*
 * Handles message codes for IssueMessActivity: loading dialog show and cancel, a network-loss
 * toast, and code 63, which clears the saved photo path and closes the composer with RESULT_OK.
 */
package com.vellerio.sns.ui.index;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.util.CameraHelper;

/**
 * 发起讯息处理器
 */
final class IssueMessHandler extends Handler {

	/** Activity */
	final IssueMessActivity activity;

	/**
	 * Ctor
	 */
	IssueMessHandler(IssueMessActivity aty) {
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
		// 展示结果
		case 63:
			// 清空照片路径
			CameraHelper.getInstance().setPhotoPath("");

			// 重置Intent，返回首页
			activity.setResult(IssueMessActivity.RESULT_OK, activity.getIntent());
			// Finishing right after setResult hands RESULT_OK and the starting intent back to the
			// caller's onActivityResult.
			activity.finish();
			// Must follow finish to take effect; 0 gives no enter animation and the closing screen
			// slides out right.
			activity.overridePendingTransition(0, R.anim.slide_right_out);
			break;
		// 网络不可用
		case 4:
			Toast.makeText(activity, R.string.network_not_available,
					Toast.LENGTH_SHORT).show();
			break;
		}

	};
}
