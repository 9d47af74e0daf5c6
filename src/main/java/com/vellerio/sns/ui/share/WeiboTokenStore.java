/*
 * Loads and saves a Weibo access token and its expiry time in one named preferences file, under
 * the keys token and expiresTime.
 */
package com.vellerio.sns.ui.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.Oauth2AccessToken;

public final class WeiboTokenStore {

	public static Oauth2AccessToken loadToken(Context ctx) {
		Oauth2AccessToken token = new Oauth2AccessToken();

		SharedPreferences pref = ctx.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);

		// With nothing saved, the token is empty and the expiry is 0; the empty token makes
		// shareToWeibo start authorization.
		token.setToken(pref.getString("token", ""));
		token.setExpiresTime(pref.getLong("expiresTime", 0));

		return token;
	}

	public static void saveToken(Context ctx, Oauth2AccessToken token) {
		SharedPreferences pref = ctx.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("token", token.getToken());
		editor.putLong("expiresTime", token.getExpiresTime());

		editor.commit();
	}

}
