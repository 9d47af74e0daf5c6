package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;

final class SubmitReviewTask implements Runnable {
	private final String weiboId;
	private final String weiboData;
	private final String content;
	final SocialActionManager manager;
	SubmitReviewTask(SocialActionManager manager, String weiboId, String weiboData, String content) {
		this.manager = manager;
		this.weiboId = weiboId;
		this.weiboData = weiboData;
		this.content = content;
	}
	@Override
	public void run() {
		try {
			UserManager.getInstance();
			final String uid = UserManager.getUser().getUid();
			// Sends the fixed value "2" as the fourth argument. The reply arrives as 94, and a
			// ServiceException as 4.
			final ResultReturn result = SocialActionManager.service.transpondWeibo(weiboId, weiboData, content, "2", uid);
			manager.actionHandler.sendMessage(manager.actionHandler.obtainMessage(94, result));
		} catch (ServiceException e) {
			manager.actionHandler.sendMessage(manager.actionHandler.obtainMessage(4));
		}
	}
}
