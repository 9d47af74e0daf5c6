/*
 * Turns ApiClient's status codes into toasts on the thread that created the handler; any code
 * other than the two handled cases does nothing.
 */
package com.vellerio.sns.service;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.util.ImageUtils;

final class ApiHandler extends Handler {
	final ApiClient client;
	
    ApiHandler(ApiClient client)
    {
        this.client = client;
    }

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 10002: // 无网络连接
			ImageUtils.showToast("请检查网络连接...");
			break;

		case 10001: // 请求超时
			ImageUtils.showToast("请求超时，请重试...");
			break;
		}
	}
}
