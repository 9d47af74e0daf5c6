/*
 * Receives the Kaixin authorization outcome for LoginActivity. On success it requests
 * /users/me.json by POST, copies uid and name plus the bundle's access_token and expires_in onto
 * the activity, sets loginType to kaixin and calls thirdPartyLogin. On error it posts a message to
 * the activity handler.
 */
package com.vellerio.sns.ui;

import android.os.Bundle;
import android.os.Message;

import com.kaixin.a.b.a;

import org.json.JSONObject;

final class KaixinAuthCallback implements a {
	
	final LoginActivity activity;

	KaixinAuthCallback(LoginActivity activity) {
		this.activity = activity;
	}

	public final void a(Bundle bundle) {
		// Any exception, such as a reply without uid or name, ends the method before
		// thirdPartyLogin runs, and nothing is reported.
		try {
			String response = com.kaixin.a.a_2.a().a(
					activity, "/users/me.json", null,
					"POST");
			JSONObject jsonobject = new JSONObject(response);
			activity.userName = jsonobject.get("uid").toString();
			activity.nickName = jsonobject.get("name").toString();

			activity.loginType = "kaixin";
			activity.oauthToken = bundle.getString("access_token");
			activity.oauthTokenSecret = bundle
					.getString("expires_in");
			activity.thirdPartyLogin(activity.userName,
					activity.loginType);
		} catch (Exception ex) {

		}
	}

	public final void a(com.kaixin.a.a.a error) {
		Message message = Message.obtain();
		message.obj = error.a();
		// Hands the result of error.a() to the activity handler under code 138.
		message.what = 138;
		activity.handler.sendMessage(message);
	}
}
