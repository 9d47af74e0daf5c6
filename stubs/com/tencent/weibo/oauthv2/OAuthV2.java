/*
 * Stand-in for the Tencent Weibo SDK's oauthv2.OAuthV2: the OAuth2 parameters and the token the
 * authorize web view fills in. Serializable (it travels in the "oauth" extra) and plain fields for
 * Gson. The access token starts as "" (callers test its length).
 */
package com.tencent.weibo.oauthv2;

import java.io.Serializable;

public class OAuthV2 implements Serializable {
	private static final long serialVersionUID = 1L;

	private String redirectUri = "";
	private String clientId = "";
	private String clientSecret = "";
	private String accessToken = "";
	private String expiresIn = "";

	public OAuthV2() {
	}

	public OAuthV2(String redirectUri) {
		this.redirectUri = redirectUri;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getExpiresIn() {
		return expiresIn;
	}

	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}

	@Override
	public String toString() {
		return "OAuthV2 [redirectUri=" + redirectUri + ", clientId=" + clientId + ", accessToken="
				+ accessToken + ", expiresIn=" + expiresIn + "]";
	}
}
