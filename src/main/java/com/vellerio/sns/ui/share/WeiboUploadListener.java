/*
 * Listener for a Weibo post with an image URL. Completion always sends message 168 to the owner's
 * handler, and the error and I/O callbacks do nothing, so a failed upload reports nothing.
 */
package com.vellerio.sns.ui.share;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

final class WeiboUploadListener implements RequestListener {
    //所屬的ShareHelper
    final ShareHelper owner;

    /**
     * @param shareHelper 所屬的ShareHelper
     */
    WeiboUploadListener(ShareHelper shareHelper) {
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
