/*
 * Stand-in for the Sina Weibo SDK's Weibo (OAuth2 sign-in entry). No network: authorize answers the
 * listener on the main thread with a token, an expiry and the stand-in user's id, as the SDK's
 * authorize dialog does after the user accepts.
 */
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Weibo {
	/** The account the stand-in signs in as; api.UsersAPI answers with the same user. */
	public static final String UID = "2000001";
	public static final String NAME = "微博用户";
	static final String EXPIRES_IN = "86400";

	private static Weibo instance;
	private final String appKey;
	private final String redirectUrl;

	private Weibo(String appKey, String redirectUrl) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
	}

	public static synchronized Weibo getInstance(String appKey, String redirectUrl) {
		if (instance == null) {
			instance = new Weibo(appKey, redirectUrl);
		}
		return instance;
	}

	public void authorize(Context context, final WeiboAuthListener listener) {
		// The Weibo SDK's authorize opens a sign-in dialog; this stub answers at once, with no
		// dialog and no network.
		final Bundle values = new Bundle();
		values.putString("access_token", "sina_" + appKey + "_" + UID);
		values.putString("expires_in", EXPIRES_IN);
		values.putString("uid", UID);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(values);
			}
		});
	}
}
