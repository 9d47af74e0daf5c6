/*
 * Stand-in for the Tencent Weibo SDK's api.TAPI (post a weibo with a picture). No network: with an
 * access token the post is answered {"errcode":0, "data":{"id":...}}, without one errcode 3 (auth).
 */
package com.tencent.weibo.api;

import com.tencent.weibo.oauthv2.OAuthV2;

import org.json.JSONObject;

public class TAPI {
	private static long lastId = 4000000;
	private final String oauthVersion;

	public TAPI(String oauthVersion) {
		this.oauthVersion = oauthVersion;
	}

	public String addPic(OAuthV2 oauth, String format, String content, String clientip, String pic)
			throws Exception {
		// The Tencent Weibo SDK uploads the post over HTTP; this stub sends nothing and builds the
		// reply here.
		JSONObject json = new JSONObject();
		if (oauth == null || oauth.getAccessToken() == null || oauth.getAccessToken().length() == 0) {
			json.put("ret", 3);
			json.put("errcode", 3);
			json.put("msg", "check sign error");
			return json.toString();
		}
		JSONObject data = new JSONObject();
		synchronized (TAPI.class) {
			data.put("id", String.valueOf(++lastId));
		}
		data.put("text", content);
		if (pic != null) {
			data.put("image", pic);
		}
		json.put("ret", 0);
		json.put("errcode", 0);
		json.put("msg", "ok");
		json.put("data", data);
		return json.toString();
	}
}
