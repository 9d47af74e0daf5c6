/*
 * Holds the Tencent Weibo OAuthV2 object used by ShareHelper.shareToTencent. The first getInstance
 * call reuses the copy saved through PrefsHelper when its access token is non-empty. Otherwise it
 * builds a fresh one from the redirect URI, client id and secret in resources, then shuts down the
 * shared OAuth HTTP client connection. setOAuth saves to preferences before replacing the
 * in-memory copy, so a later first getInstance reloads what was saved.
 */
package com.vellerio.sns.ui.share;

import com.vellerio.sns.R;
import com.vellerio.sns.util.PrefsHelper;
import com.tencent.weibo.oauthv2.OAuthV2;
import com.tencent.weibo.oauthv2.OAuthV2Client;

public final class TencentOAuthHolder {

	// holder实体
	private static TencentOAuthHolder instance;

	// OAuthV2
	private static OAuthV2 oauth;

	public static synchronized TencentOAuthHolder getInstance() {
		if (instance == null) {
			instance = new TencentOAuthHolder();
			// initialize oauth
			if (PrefsHelper.getOAuthV2() != null
					&& PrefsHelper.getOAuthV2().getAccessToken().length() != 0) {
				oauth = PrefsHelper.getOAuthV2();
			} else {
				oauth = new OAuthV2();
				String Oauth2_RedirectUri = PrefsHelper.getContext().getResources().getString(R.string.tencent_weibo_redirect_uri);
				String Oauth2_ClientId = PrefsHelper.getContext().getResources().getString(R.string.tencent_weibo_client_id);
				String Oauth2_ClientSecret = PrefsHelper.getContext().getResources().getString(R.string.tencent_weibo_client_secret);
				oauth = new OAuthV2(Oauth2_RedirectUri);
				oauth.setClientId(Oauth2_ClientId);
				oauth.setClientSecret(Oauth2_ClientSecret);
				OAuthV2Client.getQHttpClient().shutdownConnection();
			}
		}
		return instance;
	}

	public static void setOAuth(OAuthV2 oauth) {
		// 暂存授权信息
		PrefsHelper.saveOAuthV2(oauth);

		TencentOAuthHolder.oauth = oauth;
	}

	public static OAuthV2 getOAuth() {
		return oauth;
	}
}
