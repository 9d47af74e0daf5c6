/*
 * Worker that posts a comment. It reads the post id from WebModelCache's backup model and the user
 * id from UserManager, calls commentWeibo, and sends the result to SocialActionManager's action
 * handler as 100, or 4 on ServiceException.
 */
package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.cache.WebModelCache;

final class WeiboActionTask implements Runnable {
	private final String commentContent;
	private final String transpond;
	final SocialActionManager manager;
	WeiboActionTask(SocialActionManager manager, String commentContent, String transpond) {
		this.manager = manager;
		this.commentContent = commentContent;
		this.transpond = transpond;
	}
	@Override
	public void run() {
		try {
			WebModelCache.getInstance();
			// The post is not passed in; it is whichever model WebModelCache holds as backup when
			// the thread runs.
			final String weiboId = WebModelCache.getWebModelBackup().getWeibo_id();
			UserManager.getInstance();
			final String uid = UserManager.getUser().getUid();
			final ResultReturn result = SocialActionManager.service.commentWeibo("", weiboId, commentContent, transpond, "2", uid);
			manager.actionHandler.sendMessage(manager.actionHandler.obtainMessage(100, result));
		} catch (ServiceException e) {
			manager.actionHandler.sendMessage(manager.actionHandler.obtainMessage(4));
		}
	}
}
