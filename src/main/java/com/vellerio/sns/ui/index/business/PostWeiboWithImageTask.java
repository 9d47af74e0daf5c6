/*
 * Background step of WeiboPostManager.postWeiboWithImage. It uploads text and an image string for
 * the current user and hands the reply through messageHandler to WeiboPostHandler, where 64 goes
 * to showResult.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

/**
 * Works like PostWeiboTask but also sends the image. It replies 64 with the result, which may be
 * null, or 4 on ServiceException.
 */
final class PostWeiboWithImageTask implements Runnable {
	PostWeiboWithImageTask(WeiboPostManager manager, String content, String imageBase64) {
		this.owner = manager;
		this.content = content;
		// The image arrives already encoded as a string, and this task neither checks nor changes
		// it.
		this.imageBase64 = imageBase64;
	}

	public final void run() {
		try {
			UserManager.getInstance();
			// Read at run time. Any other exception ends the thread with no reply.
			String uid = UserManager.getUser().getUid();
			// The order is uid, content, "2", "1", then the image. The fixed strings differ from
			// PostWeiboTask's only in the fourth position.
			ResultReturn result = WeiboPostManager.service.uploadWeibo(uid, content,
					"2", "1", imageBase64);
			owner.messageHandler.sendMessage(owner.messageHandler.obtainMessage(
					64, result));
		} catch (ServiceException ex) {
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(4));
		}
	}

	private final String content;
	private final String imageBase64;
	final WeiboPostManager owner;
}
