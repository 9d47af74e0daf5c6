/*
 * Runnable that favorites one weibo for the current user through SocialActionManager's static
 * service, then posts the ResultReturn, unexamined here, to the manager's actionHandler as message
 * 91.
 */
package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;

/**
 * A ServiceException becomes message 4. Any other exception ends the thread with no reply sent.
 */
final class FavoriteCreateTask implements Runnable {
	private final String weiboId;
	final SocialActionManager manager;
	FavoriteCreateTask(SocialActionManager manager, String weiboId) {
		this.manager = manager;
		this.weiboId = weiboId;
	}
	@Override
	public void run() {
		try {
			// Its return value is unused; the uid comes from the static getUser when run, not at
			// construction.
			UserManager.getInstance();
			final String uid = UserManager.getUser().getUid();
			// The id given to the task goes to favoriteCreate along with the current user's uid.
			final ResultReturn result = SocialActionManager.service.favoriteCreate(weiboId, uid);
			manager.actionHandler.sendMessage(manager.actionHandler.obtainMessage(91, result));
		} catch (ServiceException e) {
			manager.actionHandler.sendMessage(manager.actionHandler.obtainMessage(4));
		}
	}
}
