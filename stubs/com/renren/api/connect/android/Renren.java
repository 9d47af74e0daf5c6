/*
 * Stand-in for the Renren SDK's Renren: sign-in (authorize), sign-out and REST calls (requestJSON).
 * No network: authorize fills the session, kept in the context's SharedPreferences so that a new
 * Renren for the same app finds it (logout clears it), and answers the listener on the main thread
 * with a non-empty Bundle (access_token, expires_in, ...); requestJSON answers the signed-in user for
 * users.getInfo (a JSON array) and a new post_id for feed.publishFeed, or an error object without
 * a session. A test's own call to answer(values) makes the next authorize answer with that bundle
 * (empty, or null) instead, as the SDK may when it finds its session still valid.
 */
package com.renren.api.connect.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.renren.api.connect.android.view.RenrenAuthListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Renren {
	/** The account the stand-in signs in as. */
	static final String UID = "4000001";
	static final String NAME = "人人用户";
	static final long EXPIRES_IN = 2592000;

	private static long lastPostId = 6000000;
	private static Bundle[] answer;

	private final String appId;
	private final SharedPreferences session;

	/**
	 * Only appId is kept; appKey and secret are ignored, so any values sign in.
	 */
	public Renren(String appId, String appKey, String secret, Context context) {
		this.appId = appId;
		session = context.getSharedPreferences("renren_session_" + appId, Context.MODE_PRIVATE);
	}

	/** Test hook: the bundle the next authorize answers with. */
	public static void answer(Bundle values) {
		answer = new Bundle[] { values };
	}

	public void logout(Context context) {
		session.edit().clear().commit();
	}

	/**
	 * No sign-in page opens and the activity is ignored, unlike the Renren SDK, which shows its
	 * sign-in page when it has no valid session; no error or cancel callback is ever made here.
	 */
	public void authorize(Activity activity, final RenrenAuthListener listener) {
		String accessToken = "renren_" + appId + "_" + UID;
		session.edit().putString("access_token", accessToken)
				.putLong("expires_time", System.currentTimeMillis() + EXPIRES_IN * 1000).commit();
		final Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", String.valueOf(EXPIRES_IN));
		values.putString("scope", "publish_feed");
		final Bundle[] given = answer;
		answer = null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(given != null ? given[0] : values);
			}
		});
	}

	public String requestJSON(Bundle params) {
		try {
			if (session.getString("access_token", null) == null
					|| System.currentTimeMillis() >= session.getLong("expires_time", 0)) {
				return error(450, "Session key is invalid");
			}
			String method = params.getString("method");
			if ("users.getInfo".equals(method)) {
				JSONObject user = new JSONObject();
				user.put("uid", UID);
				user.put("name", NAME);
				user.put("tinyurl", "http://www.social-app.example/img/renren_tiny.png");
				user.put("vip", "0");
				user.put("sex", "1");
				user.put("star", "0");
				user.put("headurl", "http://www.social-app.example/img/renren_head.png");
				user.put("zidou", "0");
				return new JSONArray().put(user).toString();
			}
			if ("feed.publishFeed".equals(method)) {
				if (params.getString("name") == null || params.getString("description") == null
						|| params.getString("url") == null) {
					return error(100, "Invalid parameter");
				}
				JSONObject json = new JSONObject();
				synchronized (Renren.class) {
					json.put("post_id", String.valueOf(++lastPostId));
				}
				return json.toString();
			}
			return error(3, "Unknown method");
		} catch (JSONException e) {
			return "{}";
		}
	}

	private static String error(int code, String message) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("error_code", code);
		json.put("error_msg", message);
		return json.toString();
	}
}
