/*
 * Background job that deletes one item for the current user. It posts the outcome to the owning
 * WebManager's messageHandler, so the reply is handled on that handler's looper.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

final class DeleteWeiboTask implements Runnable {
	DeleteWeiboTask(WebManager manager, String weiboId) {
		this.owner = manager;
		this.weiboId = weiboId;
	}

	/**
	 * weiboId is the item id and uid is the current user. It replies 235 with the delete result, or 4
	 * on ServiceException.
	 */
	public final void run() {
		try {
			UserManager.getInstance();
			// The uid is read when the task runs. An exception other than ServiceException, here
			// or from the remote call, ends the thread with no reply.
			String uid = UserManager.getUser().getUid();
			ResultReturn result = WebManager.service.deleteWeibo(this.weiboId, uid);
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(235, result));
		} catch (ServiceException ex) {
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(4));
		}
	}

	private final String weiboId;
	final WebManager owner;
}
