/*
 * Stand-in for the Sina Weibo SDK's api.UsersAPI: show(uid) answers the signed-in stand-in user as
 * JSON {"id", "name", ...} on the main thread; an invalid token or another uid answers onError.
 */
package com.weibo.sdk.android.api;

import android.os.Handler;
import android.os.Looper;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersAPI {
	private final Oauth2AccessToken token;

	public UsersAPI(Oauth2AccessToken token) {
		this.token = token;
	}

	public void show(final long uid, final RequestListener listener) {
		// The Weibo SDK fetches the user over HTTP and answers from a worker thread; this stub
		// answers on the main thread with no network.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (token == null || !token.isSessionValid() || uid != Long.parseLong(Weibo.UID)) {
					listener.onError(new WeiboException("no such user"));
					return;
				}
				try {
					JSONObject json = new JSONObject();
					json.put("id", uid);
					json.put("idstr", String.valueOf(uid));
					json.put("name", Weibo.NAME);
					json.put("screen_name", Weibo.NAME);
					listener.onComplete(json.toString());
				} catch (JSONException e) {
					listener.onError(new WeiboException(e.getMessage()));
				}
			}
		});
	}
}
