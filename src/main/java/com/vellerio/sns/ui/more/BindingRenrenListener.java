/*
 * Reacts to the Renren authorization result. On completion it takes either the new bundle, saving
 * it through PrefsHelper, or the previously stored bundle text, and shows Renren as bound on the
 * binding screen when that text is non-empty. Errors and both cancel callbacks do nothing.
 */
package com.vellerio.sns.ui.more;

import android.os.Bundle;

import com.vellerio.sns.R;
import com.renren.api.connect.android.exception.RenrenAuthError;
import com.renren.api.connect.android.view.RenrenAuthListener;
import com.vellerio.sns.util.PrefsHelper;

final class BindingRenrenListener implements RenrenAuthListener {

    final BindingActivity activity;

    BindingRenrenListener(BindingActivity bindingActivity) {
        this.activity = bindingActivity;
    }

    @Override
    public final void onRenrenAuthError(RenrenAuthError renrenAuthError) {

    }

    @Override
    public final void onComplete(Bundle values) {
        String bundleText;
        // A null bundle, or one whose toString is exactly 10 characters long, falls back to the
        // stored bundle text and is not saved.
        if (values == null || 10 == values.toString().length()) {
            bundleText = PrefsHelper.getRenrenBundle();
        } else {
            PrefsHelper.saveRenrenBundle(values);
            bundleText = values.toString();
        }

        // A null or empty text, from either branch, leaves the screen unchanged.
        if (bundleText != null && bundleText.length() != 0) {
            BindingActivity.showRenrenBound(this.activity, activity
                    .getResources().getColor(R.color.txt_gray));
        }
    }

    @Override
    public final void onCancelLogin() {

    }

    @Override
    public final void onCancelAuth(Bundle values) {

    }

}
