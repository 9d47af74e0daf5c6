/*
 * Runs on the thread that created it and turns message codes from background work into changes on
 * ActivateRegActivity. It shows and cancels the progress dialog, applies the SMS code request
 * result, shows ActivateCountdown ticks and passes on the activation result. Codes not listed are
 * ignored.
 */
package com.vellerio.sns.ui.index;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.ui.index.business.RegisterManager;
import com.vellerio.sns.util.PrefsHelper;

/**
 * 激活接受者
 */
final class ActivateRegHandler extends Handler {

	/** Activity */
	final ActivateRegActivity activity;

	/**
	 * Ctor
	 */
	ActivateRegHandler(ActivateRegActivity aty) {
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
		// 请求验证码返回
		case 229:
			// Nothing is read from msg here; the outcome is whatever result RegisterManager
			// currently holds.
			ResultReturn result = RegisterManager.getInstance().getSmsCodeResult();
			// 如果成功
			if ("Success".equals(result.getResult())) {
				// Only a result of exactly "Success" stores the alert text as verifyCode; any
				// other value, including null, takes the error branch.
				activity.verifyCode = result.getAlert();
			}
			// 否则
			else {

				// 重置按钮
				activity.sendCodeButton.setClickable(true);

				// 隐藏等待文字
				activity.waitText.setVisibility(View.GONE);

				// ActivateCountdown keeps ticking only while ActivateRegActivity.sending is true.
				ActivateRegActivity.stopSending();

				// 显示错误信息
				Toast.makeText(PrefsHelper.getContext(),
						result.getAlert(), Toast.LENGTH_LONG).show();
			}
			break;
		// 秒数倒数
		case 10001:
			// arg1 fills the wait_seconds format string, so a tick with arg1 45 shows that text
			// with "45" substituted.
			activity.waitText.setText(String.format(activity.getResources()
					.getString(R.string.wait_seconds),
					String.valueOf(msg.arg1)));

			// Only the final tick, arg1 0, re-enables the button and hides the text; earlier ticks
			// just rewrite it.
			if (msg.arg1 == 0) {

				// 重置按钮
				activity.sendCodeButton.setClickable(true);
				// 隐藏等待文字
				activity.waitText.setVisibility(View.GONE);
			}
			break;
		// 操作激活返回
		case 231:
			activity.handleActivateResult();
			break;

		// 网络不可用
		case 4:
			Toast.makeText(activity,
					R.string.network_not_available, Toast.LENGTH_SHORT)
					.show();
			break;
		}

	};
}
