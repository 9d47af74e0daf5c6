/*
 * Stand-in for the Sina Weibo SDK's api.StatusesAPI (post a status, with or without an image URL).
 * No network: a post made with a valid token answers the listener with the new status as JSON; an
 * invalid token answers onError. The answer comes from a worker thread, as the SDK's async runner.
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusesAPI {
	private static long lastId = 3000000;
	private final Oauth2AccessToken token;

	public StatusesAPI(Oauth2AccessToken token) {
		this.token = token;
	}

	public void update(String status, String lat, String lon, RequestListener listener) {
		// The lat and lon arguments are dropped here, while the Weibo SDK sends them with the
		// post.
		post(status, null, listener);
	}

	public void uploadUrlText(String status, String imageUrl, String lat, String lon, RequestListener listener) {
		post(status, imageUrl, listener);
	}

	private void post(final String status, final String imageUrl, final RequestListener listener) {
		// The Weibo SDK posts the status over HTTP; this stub reaches no server and builds the new
		// status itself.
		new Thread(new Runnable() {
			public void run() {
				if (token == null || !token.isSessionValid()) {
					listener.onError(new WeiboException("expired_token"));
					return;
				}
				try {
					JSONObject json = new JSONObject();
					synchronized (StatusesAPI.class) {
						json.put("id", ++lastId);
					}
					json.put("text", status);
					if (imageUrl != null) {
						json.put("original_pic", imageUrl);
					}
					JSONObject user = new JSONObject();
					user.put("id", Long.parseLong(Weibo.UID));
					user.put("name", Weibo.NAME);
					json.put("user", user);
					listener.onComplete(json.toString());
				} catch (JSONException e) {
					listener.onError(new WeiboException(e.getMessage()));
				}
			}
		}).start();
	}
}
