/*
 * Runnable that reposts a weibo for the current user through SocialActionManager's static service
 * and sends the resulting ResultReturn to the manager's actionHandler.
 */
package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;

final class TranspondWeiboTask implements Runnable {
	private final String content;
	private final String transpondId;
	private final String weiboId;
	final SocialActionManager manager;
	TranspondWeiboTask(SocialActionManager manager, String content, String transpondId, String weiboId) {
		this.manager = manager;
		this.content = content;
		this.transpondId = transpondId;
		this.weiboId = weiboId;
	}
	@Override
	public void run() {
		try {
			// Return value unused; the uid is read from the static getUser when run, not at
			// construction, and is passed last.
			UserManager.getInstance();
			final String uid = UserManager.getUser().getUid();
			// Sends the fixed value "2" as the fourth argument. The reply arrives as 94, and a
			// ServiceException as 4.
			final ResultReturn result = SocialActionManager.service.transpondWeibo(content, transpondId, weiboId, "2", uid);
			manager.actionHandler.sendMessage(manager.actionHandler.obtainMessage(94, result));
		} catch (ServiceException e) {
			manager.actionHandler.sendMessage(manager.actionHandler.obtainMessage(4));
		}
	}
}
