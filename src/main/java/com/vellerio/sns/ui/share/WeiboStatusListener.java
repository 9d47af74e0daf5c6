/*
 * Listener for a text-only Weibo post. Completion sends message 168 to the owner's handler
 * whatever the response says, while the error and I/O callbacks do nothing, so failures send no
 * message.
 */
package com.vellerio.sns.ui.share;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

final class WeiboStatusListener implements RequestListener {
    //所屬的ShareHelper
    final ShareHelper owner;

    /**
     * @param shareHelper 所屬的ShareHelper
     */
    WeiboStatusListener(ShareHelper shareHelper) {
        owner = shareHelper;
    }

	@Override
	public void onComplete(String response) {
		owner.handler.sendMessage(owner.handler.obtainMessage(168));
	}

	@Override
	public void onError(WeiboException e) {
	}

	@Override
	public void onIOException(IOException e) {
	}
}
