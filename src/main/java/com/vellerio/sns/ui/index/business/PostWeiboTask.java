/*
 * Background step of WeiboPostManager.postWeibo. It posts a text-only update for the current user
 * and routes the reply through the manager's messageHandler to WeiboPostHandler, which passes it
 * to showResult.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

/**
 * Runs on its own thread. It replies 62 with the result, which may be null, or 4 on
 * ServiceException.
 */
final class PostWeiboTask implements Runnable {
	PostWeiboTask(WeiboPostManager manager, String content) {
		this.owner = manager;
		this.content = content;
	}

	public final void run() {
		try {
			UserManager.getInstance();
			// Read at run time. Any exception other than ServiceException ends the thread with no
			// reply.
			String uid = UserManager.getUser().getUid();
			// The fixed arguments "2" and "0" are passed as given. PostWeiboWithImageTask sends
			// "2" and "1" together with the image data.
			ResultReturn result = WeiboPostManager.service.updateWeibo(uid, content,
					"2", "0");
			owner.messageHandler.sendMessage(owner.messageHandler.obtainMessage(
					62, result));
		} catch (ServiceException ex) {
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(4));
		}
	}

	private final String content;
	final WeiboPostManager owner;
}
