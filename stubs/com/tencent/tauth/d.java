/*
 * Stand-in for the QQ Connect SDK's main class (obfuscated name d; Tencent): sign-in, its session
 * (token, expiry, openid), sign-out and graph API requests. No network: login fills the session and
 * answers the listener on the main thread with access_token, expires_in and openid; a request
 * answers its listener on the main thread with the graph API's JSON for the signed-in user.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class d {
	/** The account the stand-in signs in as. */
	static final String OPENID = "0123456789ABCDEF0123456789ABCDEF";
	static final String NICKNAME = "QQ用户";
	static final long EXPIRES_IN = 7776000;

	private static long lastShareId = 5000000;

	private final String appId;
	private String accessToken;
	private long expiresTime;
	private String openId;

	private d(String appId) {
		this.appId = appId;
	}

	/** createInstance */
	public static d a(String appId, Context context) {
		return new d(appId);
	}

	/** isSessionValid */
	public boolean a() {
		return accessToken != null && accessToken.length() != 0
				&& System.currentTimeMillis() < expiresTime;
	}

	/** getAccessToken */
	public String b() {
		return accessToken;
	}

	/** getOpenId */
	public String c() {
		return openId;
	}

	/** login */
	public void a(Activity activity, String scope, final c listener) {
		// Unlike the QQ Connect SDK, whose login shows an authorize screen, this stub signs in at
		// once with no screen and no network.
		accessToken = "qq_" + appId + "_" + OPENID;
		expiresTime = System.currentTimeMillis() + EXPIRES_IN * 1000;
		openId = OPENID;
		final JSONObject values = new JSONObject();
		try {
			values.put("ret", 0);
			values.put("access_token", accessToken);
			values.put("expires_in", String.valueOf(EXPIRES_IN));
			values.put("openid", openId);
		} catch (JSONException e) {
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(values);
			}
		});
	}

	/** logout */
	public void a(Context context) {
		accessToken = null;
		expiresTime = 0;
		openId = null;
	}

	/** onActivityResult: the stand-in login opens no activity, so no result is its own. */
	public boolean a(int requestCode, int resultCode, Intent data) {
		return false;
	}

	/** requestAsync: answers the graph API's JSON ("ret" 0 on success, 100030 without a session). */
	public void a(String graphPath, Bundle params, String httpMethod, final b listener) {
		// The QQ Connect SDK sends this request to the graph API over the network; this stub
		// builds the answer locally.
		final JSONObject json = new JSONObject();
		try {
			if (!a()) {
				json.put("ret", 100030);
				json.put("msg", "need login");
			} else if ("share/add_share".equals(graphPath)) {
				json.put("ret", 0);
				json.put("msg", "");
				synchronized (d.class) {
					json.put("share_id", String.valueOf(++lastShareId));
				}
			} else if ("user/get_simple_userinfo".equals(graphPath)) {
				json.put("ret", 0);
				json.put("msg", "");
				json.put("nickname", NICKNAME);
				json.put("gender", "男");
			} else {
				json.put("ret", 100001);
				json.put("msg", "unknown api: " + graphPath);
			}
		} catch (JSONException e) {
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.a(json);
			}
		});
	}
}
