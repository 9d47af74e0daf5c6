/*
 * Completes Renren login for LoginActivity. onComplete settles which auth bundle to use, either
 * the one given or one rebuilt from PrefsHelper's saved text. It then calls users.getInfo through
 * the shared RenrenHolder client and parses the reply with Gson into a RenrenReturn list via
 * RenrenUserListToken. Finally it stores the first user's uid and name, the token values and the
 * login type before calling thirdPartyLogin. Error and cancel callbacks do nothing.
 */
package com.vellerio.sns.ui;

import android.os.Bundle;

import com.vellerio.sns.model.RenrenReturn;
import com.vellerio.sns.ui.share.RenrenHolder;
import com.vellerio.sns.util.GsonProvider;
import com.vellerio.sns.util.PrefsHelper;
import com.google.gson.reflect.TypeToken;
import com.renren.api.connect.android.exception.RenrenAuthError;
import com.renren.api.connect.android.view.RenrenAuthListener;

import java.util.List;

final class RenrenLoginListener implements RenrenAuthListener {

	final LoginActivity activity;

	RenrenLoginListener(LoginActivity activity) {
		this.activity = activity;
	}

	public final void onComplete(Bundle values) {
		String responseObj;
		// If the bundle is null, or its text form is exactly 10 characters long, the saved bundle
		// is used instead, token and expiry included. Any other bundle is saved first.
		if ((values == null)
				|| (10 == values.toString().length())) {
			responseObj = PrefsHelper.getRenrenBundle();
			values = savedBundle(responseObj);
		} else {
			PrefsHelper.saveRenrenBundle(values);// 保存返回值
		}

		Bundle param = new Bundle();
		param.putString("method", "users.getInfo");
		String response = RenrenHolder.getInstance().getRenren()
				.requestJSON(param);
		try{
			TypeToken<List<RenrenReturn>> userListToken = new RenrenUserListToken(
					this);
			List<RenrenReturn> renrenList = GsonProvider
					.getGson().fromJson(response, userListToken.getType());
			// An empty list throws IndexOutOfBoundsException, which the catch below prints, so
			// thirdPartyLogin is skipped.
			activity.userName = renrenList.get(0).getUid();
			activity.nickName = renrenList.get(0).getName();

			activity.loginType = "renren";
			activity.oauthToken = values.getString("access_token");
			activity.oauthTokenSecret = values.getString("expires_in");
			activity.thirdPartyLogin(activity.userName
					, activity.loginType);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
	}

	/** The bundle saved by PrefsHelper.saveRenrenBundle, read back from its text "Bundle[{key=value, ...}]". */
	private static Bundle savedBundle(String saved) {
		Bundle bundle = new Bundle();
		// Example: "Bundle[{access_token=t1, expires_in=3600}]" is reduced to its inner text and
		// split into "access_token=t1" and "expires_in=3600". Text not in this form is split as it
		// stands.
		for (String pair : saved.replaceFirst("^Bundle\\[\\{(.*)\\}\\]$", "$1").split(", ")) {
			int at = pair.indexOf('=');
			// at > 0 drops pairs with no '=' or with an empty key. A value that itself contains ",
			// " is cut at that point.
			if (at > 0) {
				bundle.putString(pair.substring(0, at), pair.substring(at + 1));
			}
		}
		return bundle;
	}

	public final void onRenrenAuthError(RenrenAuthError renrenAuthError) {

	}

	@Override
	public final void onCancelLogin() {

	}

	@Override
	public void onCancelAuth(Bundle values) {

	}
}
