/*
 * Stand-in for the Tencent Weibo SDK's webview.OAuthV2AuthorizeWebView (the authorize page). No
 * page is shown: it fills a token and an expiry into the OAuthV2 it was given under
 * "oauth" and returns it at once with result code 2, as the web view does after the user accepts.
 */
package com.tencent.weibo.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.weibo.api.UserAPI;
import com.tencent.weibo.oauthv2.OAuthV2;

public class OAuthV2AuthorizeWebView extends Activity {
	static final int RESULT_CODE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No page loads, unlike the SDK's web view; the activity finishes at once.
		OAuthV2 oauth = (OAuthV2) getIntent().getSerializableExtra("oauth");
		if (oauth == null) {
			oauth = new OAuthV2();
		}
		oauth.setAccessToken("tqq_token_" + UserAPI.OPENID);
		oauth.setExpiresIn("604800");
		Intent data = new Intent();
		data.putExtra("oauth", oauth);
		setResult(RESULT_CODE, data);
		finish();
	}
}
