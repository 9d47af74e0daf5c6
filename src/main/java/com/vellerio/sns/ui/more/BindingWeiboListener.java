/*
 * Handles the Weibo OAuth callback. On completion it builds an access token from the returned
 * access_token and expires_in and keeps it in the static BindingActivity.weiboToken. When that
 * session is valid, it saves the token through WeiboTokenStore and shows Weibo as bound in the
 * gray text color. Exceptions, dialog errors and cancels are ignored.
 */
package com.vellerio.sns.ui.more;

import android.os.Bundle;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.share.WeiboTokenStore;
import com.vellerio.sns.util.PrefsHelper;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

final class BindingWeiboListener implements WeiboAuthListener {

    final BindingActivity activity;

    BindingWeiboListener(BindingActivity bindingActivity) {
        this.activity = bindingActivity;
    }

    @Override
    public final void onWeiboException(WeiboException e) {
    }

    @Override
    public final void onError(WeiboDialogError e) {

    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onComplete(Bundle values) {
        // 获取到accessToken了。
        String access_token = values.getString("access_token");
        String expires_in = values.getString("expires_in");
        String uid = values.getString("uid");

        // The token goes into the static field before its validity is checked, so an invalid token
        // still replaces the one held there.
        BindingActivity.weiboToken = new Oauth2AccessToken(access_token,
                expires_in);
        if (BindingActivity.weiboToken.isSessionValid()) {
            Class<?> clazz;
            try {
                clazz = Class.forName("com.weibo.sdk.android.api.WeiboAPI");
            } catch (ClassNotFoundException ex) {
            }
            // Saving uses PrefsHelper's context rather than the activity.
            WeiboTokenStore.saveToken(PrefsHelper.getContext(), BindingActivity.weiboToken);
            BindingActivity.showWeiboBound(this.activity, activity
                    .getResources().getColor(R.color.txt_gray));
        }

    }
}
