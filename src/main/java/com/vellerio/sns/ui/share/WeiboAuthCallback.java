/*
 * On a completed Weibo login, builds an access token from the returned bundle. If the session is
 * valid, it saves the token and calls shareToWeibo with the owner's stored title, content, image
 * and link. The cancel, error and exception callbacks do nothing.
 */
package com.vellerio.sns.ui.share;

import android.os.Bundle;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

final class WeiboAuthCallback implements WeiboAuthListener {
	final ShareHelper owner;

	WeiboAuthCallback(ShareHelper shareHelper) {
		this.owner  = shareHelper;
	}

	public final void onCancel() {
	}

	public final void onComplete(Bundle values) {
		String token = values.getString("access_token");
		String expires_in = values.getString("expires_in");
		String uid = values.getString("uid");
		// The token is stored in a static field of ShareHelper, so every ShareHelper shares it.
		ShareHelper.weiboToken = new Oauth2AccessToken(token, expires_in);
		if (ShareHelper.weiboToken.isSessionValid()) {
			WeiboTokenStore.saveToken(owner.activity, ShareHelper.weiboToken);
			owner.shareToWeibo(owner.title,owner.content, owner.imageUrl, owner.url);
			try {
				Class.forName("com.weibo.sdk.android.api.WeiboAPI");
			} catch (ClassNotFoundException e) {
			}
		}
	}

	public final void onError(WeiboDialogError e) {
	}

	public final void onWeiboException(WeiboException e) {
	}
}
