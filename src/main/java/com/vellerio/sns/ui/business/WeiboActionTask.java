package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.cache.WebModelCache;

final class WeiboActionTask implements Runnable {
	private final String traceId;
	private final String content;
	final SocialActionManager manager;
	WeiboActionTask(SocialActionManager manager, String traceId, String content) {
		this.manager = manager;
		this.traceId = traceId;
		this.content = content;
	}
	@Override
	public void run() {
		try {
			WebModelCache.getInstance();
			// The target id comes from the cached backup model, not from a parameter. commentWeibo
			// gets an empty first argument and "2". The reply arrives as 100.
			final String weiboId = WebModelCache.getWebModelBackup().getWeibo_id();
			UserManager.getInstance();
			final String uid = UserManager.getUser().getUid();
			final ResultReturn result = SocialActionManager.service.commentWeibo("", weiboId, traceId, content, "2", uid);
			manager.actionHandler.sendMessage(manager.actionHandler.obtainMessage(100, result));
		} catch (ServiceException e) {
			manager.actionHandler.sendMessage(manager.actionHandler.obtainMessage(4));
		}
	}
}
