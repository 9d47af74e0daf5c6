/*
 * Runs on the main thread and turns the add-address screen's numeric message codes into UI
 * actions: showing or hiding the loading dialog, reporting a network error, closing the screen
 * with a result, or showing the edit form.
 */
package com.vellerio.sns.ui.index.goods.purchase;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;

// 添加地址 Handler
final class AddAddressHandler extends Handler {

	final AddAddressActivity activity;

	AddAddressHandler(AddAddressActivity addressActivity) {
		activity = addressActivity;
	}

	// 处理消息
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			// /////////////////网络连接开始
			activity.loadingDialog.show();
			break;
		case 1:
			// ///////////////网络连接加载动画结束
			if (activity.loadingDialog.isDialogShowing())
				activity.loadingDialog.cancel();
			break;
		case 4:
			// /////////////////网络连接错误
			Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
			break;
		// 添加地址 -- success
		case 215:
			// 继续执行下一分支
		case 222:
			// Codes 215 and 222 both end here and close the screen with a result; any code not
			// listed is ignored.
			AddAddressActivity.closeWithResult(activity);
			break;
		case 220:
			AddAddressActivity.showEditAddress(activity);
			break;
		}
	}
}
