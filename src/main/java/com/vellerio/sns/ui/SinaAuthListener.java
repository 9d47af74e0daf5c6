/*
 * Handles the Sina Weibo authorization result for LoginActivity. onComplete builds an
 * Oauth2AccessToken from the returned token and expiry into the static LoginActivity.weiboToken
 * and saves it via WeiboTokenStore. If the session is valid, it posts code 135 to the handler,
 * stores the token values on the activity and asks UsersAPI.show for the user uid. The reply goes
 * to activity.sinaListener. Cancel and error callbacks are empty.
 */
package com.vellerio.sns.ui;

import android.os.Bundle;

import com.vellerio.sns.ui.share.WeiboTokenStore;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.UsersAPI;

final class SinaAuthListener implements WeiboAuthListener {
	final LoginActivity activity;

	SinaAuthListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	public final void onCancel() {
	}

	public final void onComplete(Bundle values) {
		String token = values.getString("access_token");
		String expires_in = values.getString("expires_in");
		String uid = values.getString("uid");
		LoginActivity.weiboToken = new Oauth2AccessToken(token, expires_in);
		if (LoginActivity.weiboToken.isSessionValid()) {
			try {
				// Class.forName loads and initializes WeiboAPI before UsersAPI is built; if the
				// class is absent, the exception is ignored.
				Class.forName("com.weibo.sdk.android.api.WeiboAPI");
			} catch (ClassNotFoundException e) {

			}
			WeiboTokenStore.saveToken(activity,
					LoginActivity.weiboToken);

			if (LoginActivity.weiboToken.isSessionValid()) {
				activity.handler
						.sendMessage(activity.handler
								.obtainMessage(135));
				activity.oauthToken = token;
				activity.oauthTokenSecret = expires_in;
				UsersAPI usersAPI = new UsersAPI(LoginActivity.weiboToken);
				usersAPI.show(Long.parseLong(uid), activity.sinaListener);
			}
		}
	}

	public final void onError(WeiboDialogError e) {
	}

	public final void onWeiboException(WeiboException e) {
	}
}
