/*
 * On completion it calls shareToQzone with the owner's current title, content, image URL and link,
 * and it ignores the response itself. Cancel and error do nothing.
 */
package com.vellerio.sns.ui.share;

import org.json.JSONObject;

class TencentUiListener implements com.tencent.tauth.c {
	final ShareHelper owner;

	TencentUiListener(ShareHelper shareHelper) {
		this.owner = shareHelper;
	}

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onComplete(JSONObject response) {
		
		owner.shareToQzone(owner.title, owner.content, owner.imageUrl, owner.url);
	}

	@Override
	public void onError(com.tencent.tauth.e error) {
		
	}

}
