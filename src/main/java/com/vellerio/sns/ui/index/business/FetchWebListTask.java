package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

final class FetchWebListTask implements Runnable {
	FetchWebListTask(WebManager manager, String weiboID) {
		this.owner = manager;
		this.arg = weiboID;
	}

	/**
	 * arg is the item id and uid is the current user. It replies 235 with the delete result, or 4
	 * on ServiceException.
	 */
	public final void run() {
		try {
			UserManager.getInstance();
			String uid = UserManager.getUser().getUid();
			ResultReturn result = WebManager.service.deleteWeibo(this.arg, uid);
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(235, result));
		} catch (ServiceException ex) {
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(4));
		}
	}

	private final String arg;
	final WebManager owner;
}
