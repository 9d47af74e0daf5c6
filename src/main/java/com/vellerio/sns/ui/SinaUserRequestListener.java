/*
 * Receives a Sina user lookup reply and finishes login. It reads id and name from the JSON, sets
 * loginType to sina, posts code 136 to the activity handler and calls thirdPartyLogin. Error
 * callbacks are empty.
 */
package com.vellerio.sns.ui;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

import org.json.JSONObject;

final class SinaUserRequestListener implements RequestListener {
	final LoginActivity activity;

	 SinaUserRequestListener(LoginActivity activity) {
		this.activity = activity;
	}

	public final void onComplete(String response) {
		try {
			JSONObject jsonobject = new JSONObject(response);
			activity.userName = jsonobject.get("id").toString();
			activity.nickName = jsonobject.get("name").toString();
			activity.loginType = "sina";
			// Unlike the Qzone path, 136 is sent only after id and name have parsed.
			activity.handler.sendMessage(activity.handler
					.obtainMessage(136));
			activity.thirdPartyLogin(activity.userName, activity.loginType);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public final void onError(WeiboException weiboexception) {

	}

	public final void onIOException(IOException ioexception) {

	}

}
