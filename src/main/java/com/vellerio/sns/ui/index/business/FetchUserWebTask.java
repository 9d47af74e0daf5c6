package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.PersonalWeb;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

/**
 * Works like FetchWebPageTask but always for the current user. Its 176 reply is routed to
 * onPersonalWebLoaded.
 */
final class FetchUserWebTask implements Runnable {
	FetchUserWebTask(WebManager manager, String from, String len) {
		this.owner = manager;
		this.arg1 = from;
		this.arg2 = len;
	}

	public final void run() {
		try {
			UserManager.getInstance();
			String uid = UserManager.getUser().getUid();
			PersonalWeb result = WebManager.service.getWeibo(uid,
					this.arg1, this.arg2);
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(176, result));
		} catch (ServiceException ex) {
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(4));
		}
	}

	private final String arg1;
	private final String arg2;
	final WebManager owner;
}
