/*
 * Renren authorization listener used by ShareHelper.shareToRenren. The cancel and error callbacks
 * do nothing, so the pending share is dropped in those cases.
 */
package com.vellerio.sns.ui.share;

import android.os.Bundle;

import com.vellerio.sns.util.PrefsHelper;
import com.renren.api.connect.android.exception.RenrenAuthError;
import com.renren.api.connect.android.view.RenrenAuthListener;

final class RenrenShareListener implements RenrenAuthListener {
    //所屬的ShareHelper
    final ShareHelper owner;

    /**
     * @param shareHelper 所屬的ShareHelper
     */
    RenrenShareListener(ShareHelper shareHelper) {
        owner = shareHelper;
    }

	@Override
	public void onCancelAuth(Bundle values) {
	}

	/**
	 * 认证_ok
	 */
	@Override
	public void onComplete(Bundle values) {
		// The bundle is stored unless it is null or its string form has exactly 10 characters, the
		// same length shareToRenren rejects. The share is retried either way, using the owner's
		// saved fields.
		if (values != null && values.toString().length() != 10) {
			PrefsHelper.saveRenrenBundle(values);
		}
		
		// 分享人人网
		owner.shareToRenren(owner.title, owner.content, owner.imageUrl, owner.url);
	}

	@Override
	public void onCancelLogin() {
	}

	/**
	 * 认证_failed
	 */
	@Override
	public void onRenrenAuthError(RenrenAuthError error) {
	}
}
