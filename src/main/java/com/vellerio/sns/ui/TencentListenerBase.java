package com.vellerio.sns.ui;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the Tencent token, expiry and openid on the activity, then calls requestQzoneUserInfo.
 */
class TencentListenerBase implements com.tencent.tauth.c {
	final LoginActivity activity;

	TencentListenerBase(LoginActivity loginActivity) {
		super();
		this.activity = loginActivity;
	}

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onComplete(JSONObject response) {
		try {
			// If any of the three keys is missing, JSONException is swallowed and requestQzoneUserInfo is
			// never called.
			activity.oauthToken = response.getString("access_token");
			activity.oauthTokenSecret = response.getString("expires_in");
			activity.userName = response.getString("openid");
			activity.requestQzoneUserInfo();
		} catch (JSONException e) {
			
		}
	}

	@Override
	public void onError(com.tencent.tauth.e error) {
		
	}
}
