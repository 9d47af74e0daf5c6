/*
 * Runs on a worker thread. It reads the current user's uid, fetches a PersonalWeb page for that
 * uid between the given since and max ids through WebManager's shared service, and posts the
 * result to the manager's handler as code 176. A ServiceException is reported as code 4 instead.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.PersonalWeb;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

final class FetchUserWebTask implements Runnable {
	FetchUserWebTask(WebManager manager, String sinceId, String maxId) {
		this.owner = manager;
		this.sinceId = sinceId;
		this.maxId = maxId;
	}

	public final void run() {
		try {
			UserManager.getInstance();
			String uid = UserManager.getUser().getUid();
			PersonalWeb result = WebManager.service.getWeibo(uid,
					this.sinceId, this.maxId);
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(176, result));
		} catch (ServiceException ex) {
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(4));
		}
	}

	private final String sinceId;
	private final String maxId;
	final WebManager owner;
}
