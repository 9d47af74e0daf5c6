/*
 * Runs on a worker thread and fetches a PersonalWeb page for the given uid and id range through
 * WebManager's shared service. The page is handed to the manager's handler as code 21, or code 4
 * is sent if the service throws.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.PersonalWeb;
import com.vellerio.sns.service.exception.ServiceException;

final class FetchWebPageTask implements Runnable {
	FetchWebPageTask(WebManager manager, String uid, String sinceId, String maxId) {
		this.owner = manager;
		this.uid = uid;
		this.sinceId = sinceId;
		this.maxId = maxId;
	}

	public final void run() {
		try {
			PersonalWeb result = WebManager.service.getWeibo(this.uid,
					this.sinceId, this.maxId);
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(21, result));
		} catch (ServiceException ex) {
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(4));
		}
	}

	private final String uid;
	private final String sinceId;
	private final String maxId;
	final WebManager owner;
}
