/*
 * Stand-in for the Tencent Weibo SDK's api.UserAPI: info() answers the signed-in stand-in user as
 * {"data":{"name","nick","openid"}}, or errcode 3 without an access token. No network.
 */
package com.tencent.weibo.api;

import com.tencent.weibo.oauthv2.OAuthV2;

import org.json.JSONObject;

public class UserAPI {
	/** The account the stand-in web view signs in as. */
	public static final String OPENID = "3000001";
	static final String NAME = "tqq_user";
	static final String NICK = "腾讯微博用户";

	private final String oauthVersion;

	public UserAPI(String oauthVersion) {
		this.oauthVersion = oauthVersion;
	}

	public String info(OAuthV2 oauth, String format) throws Exception {
		JSONObject json = new JSONObject();
		if (oauth == null || oauth.getAccessToken() == null || oauth.getAccessToken().length() == 0) {
			json.put("ret", 3);
			json.put("errcode", 3);
			json.put("msg", "check sign error");
			return json.toString();
		}
		JSONObject data = new JSONObject();
		data.put("name", NAME);
		data.put("nick", NICK);
		data.put("openid", OPENID);
		json.put("ret", 0);
		json.put("errcode", 0);
		json.put("data", data);
		return json.toString();
	}

	/**
	 * This is empty here, while the Tencent Weibo SDK's UserAPI closes its HTTP connection.
	 */
	public void shutdownConnection() {
	}
}
