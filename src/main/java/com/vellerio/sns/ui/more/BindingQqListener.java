/*
 * Receives the QQ login result through the SDK callback and, when the response carries an openid,
 * marks QQ as bound on the binding screen in the gray text color. Cancel and error callbacks do
 * nothing.
 */
package com.vellerio.sns.ui.more;

import com.vellerio.sns.R;
import com.tencent.tauth.c;
import com.tencent.tauth.e;

import org.json.JSONException;
import org.json.JSONObject;

final class BindingQqListener implements c {

    final BindingActivity activity;

    BindingQqListener(BindingActivity bindingActivity) {
        this.activity = bindingActivity;
    }

    @Override
    public final void onComplete(JSONObject values) {

        try {
            // JSONObject.getString throws JSONException when a key is absent, so a response
            // lacking any of the three keys ends in the catch and the screen is left unchanged.
            String accessToken = values.getString("access_token");
            String expires = values.getString("expires_in");
            String openID = values.getString("openid");
            if (openID != null) {
                BindingActivity.showQqBound(this.activity, activity
                        .getResources().getColor(R.color.txt_gray));
            }

        } catch (JSONException e) {

        }
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onError(e error) {

    }

}
