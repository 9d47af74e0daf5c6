/*
 * Authorization callback that ShareHelper passes to the Kaixin login. The overload taking e
 * forwards e.a() to the owner's handler as message 138. The Bundle overload repeats shareToKaixin
 * with the owner's saved share fields.
 */
package com.vellerio.sns.ui.share;

import android.os.Bundle;
import android.os.Message;

final class KaixinShareListener implements com.kaixin.a.b.a {
    //所屬的ShareHelper
    final ShareHelper owner;

    /**
     * @param shareHelper 所屬的ShareHelper
     */
    KaixinShareListener(ShareHelper shareHelper) {
        owner = shareHelper;
    }

	@Override
	public void a(com.kaixin.a.a.a e) {
		// 把错误信息交给handler
		Message msg = Message.obtain();
		msg.obj = e.a();
		msg.what = 138;
		owner.handler.sendMessage(msg);
	}

	@Override
	public void a(Bundle values) {
		// 授权完成后重新分享
		owner.shareToKaixin(owner.title, owner.content, owner.imageUrl, owner.url);
	}
}
