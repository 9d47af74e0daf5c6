/*
 * Receives the user-info reply requested by LoginActivity. On a JSON reply it first posts code 136
 * to the activity handler, then sets loginType to qzone and the nickname, and calls
 * thirdPartyLogin with the userName already stored on the activity. Every exception callback is
 * empty.
 */
package com.vellerio.sns.ui;

import com.tencent.tauth.b;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

final class QzoneUserInfoListener implements b {
	final LoginActivity activity;
	private String scope = "all";
	private Boolean silent = false;

	public QzoneUserInfoListener(LoginActivity activity, String scope) {
		this.activity = activity;
		this.scope = scope;
		this.silent = false;
	}

	@Override
	public void a(com.tencent.open.c exception) {

	}

	@Override
	public void a(com.tencent.open.f exception) {

	}

	@Override
	public void a(IOException exception) {

	}

	@Override
	public void a(Exception exception) {

	}

	@Override
	public void a(MalformedURLException exception) {

	}

	@Override
	public void a(SocketTimeoutException exception) {

	}

	@Override
	public void a(ConnectTimeoutException exception) {

	}

	@Override
	public void a(JSONException exception) {

	}

	@Override
	public void a(JSONObject response) {
		// Code 136 is sent before parsing, so it goes out even when nickname is missing.
		activity.handler.sendMessage(activity.handler.obtainMessage(136));
		try {
			activity.loginType = "qzone";
			activity.nickName = response.get("nickname").toString();
			activity.thirdPartyLogin(activity.userName, activity.loginType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
