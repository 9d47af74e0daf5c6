package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.PersonalWeb;
import com.vellerio.sns.service.exception.ServiceException;

/**
 * Loads a page for the uid passed in. It replies 21 with the page, which may be null, or 4 on
 * ServiceException.
 */
final class FetchWebPageTask implements Runnable {
	FetchWebPageTask(WebManager manager, String uid, String from, String len) {
		this.owner = manager;
		this.arg1 = uid;
		this.arg2 = from;
		this.arg3 = len;
	}

	public final void run() {
		try {
			PersonalWeb result = WebManager.service.getWeibo(this.arg1,
					this.arg2, this.arg3);
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(21, result));
		} catch (ServiceException ex) {
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(4));
		}
	}

	private final String arg1;
	private final String arg2;
	private final String arg3;
	final WebManager owner;
}
