/*
 * Stand-in for the Kaixin001 SDK's main class (obfuscated name com.kaixin.a.a, written a_2 here
 * because the package com.kaixin.a.a exists too; Kaixin): sign-in, its session, sign-out and REST
 * calls. No network: authorize fills the session and answers the listener on the main thread with
 * access_token and expires_in; a request answers the signed-in user for /users/me.json and a new
 * record id for /records/add.json, or an error object without a session.
 */
package com.kaixin.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class a_2 {
	/** The account the stand-in signs in as. */
	static final String UID = "5000001";
	static final String NAME = "开心用户";
	static final long EXPIRES_IN = 2592000;

	private static a_2 instance;
	private static long lastRecordId = 7000000;

	private String accessToken;
	private long expiresTime;

	/** getInstance */
	public static synchronized a_2 a() {
		if (instance == null) {
			instance = new a_2();
		}
		return instance;
	}

	/** isSessionValid */
	public boolean b() {
		return accessToken != null && System.currentTimeMillis() < expiresTime;
	}

	/** logout */
	public void a(Context context) {
		accessToken = null;
		expiresTime = 0;
	}

	/** authorize */
	public void a(Activity activity, String[] permissions, final com.kaixin.a.b.a listener) {
		accessToken = "kaixin_token_" + UID;
		expiresTime = System.currentTimeMillis() + EXPIRES_IN * 1000;
		final Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", String.valueOf(EXPIRES_IN));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.a(values);
			}
		});
	}

	/** request */
	public String a(Context context, String path, Bundle params, String method) throws Exception {
		JSONObject json = new JSONObject();
		if (!b()) {
			json.put("error_code", 400);
			json.put("error", "invalid access_token");
		} else if ("/users/me.json".equals(path)) {
			json.put("uid", UID);
			json.put("name", NAME);
		} else if ("/records/add.json".equals(path) && params != null
				&& params.getString("content") != null) {
			synchronized (a_2.class) {
				json.put("rid", String.valueOf(++lastRecordId));
			}
		} else {
			json.put("error_code", 400);
			json.put("error", "bad request: " + path);
		}
		return json.toString();
	}
}
