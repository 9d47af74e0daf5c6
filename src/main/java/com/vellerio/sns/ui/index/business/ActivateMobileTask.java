package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;

final class ActivateMobileTask implements Runnable {
	ActivateMobileTask(RegisterManager manager, String arg1, String arg2) {
		this.owner = manager;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}

	/**
	 * Calls activateMobile with both strings in order. It replies 230, which is stored as
	 * activateResult, or 4 on ServiceException.
	 */
	public final void run() {
		try {
			ResultReturn result = RegisterManager.service.activateMobile(
					arg1, arg2);
			owner.messageHandler
					.sendMessage(owner.messageHandler.obtainMessage(
							230, result));
		} catch (ServiceException ex) {
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(4));
		}
	}

	private final String arg1;
	private final String arg2;
	final RegisterManager owner;
}
