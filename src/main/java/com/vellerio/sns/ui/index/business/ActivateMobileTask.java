/*
 * Background step of RegisterManager.activateMobile. It calls the remote activation with a mobile
 * and an email, then posts the outcome to the manager's messageHandler, so RegisterResultHandler
 * handles the reply on its own looper.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;

final class ActivateMobileTask implements Runnable {
	ActivateMobileTask(RegisterManager manager, String mobile, String email) {
		this.owner = manager;
		this.mobile = mobile;
		this.email = email;
	}

	/**
	 * Calls activateMobile with both strings in order. It replies 230, which is stored as
	 * activateResult, or 4 on ServiceException.
	 */
	public final void run() {
		try {
			// RegisterManager.service is static and is assigned in getInstance, so getInstance
			// must have run before this thread starts.
			ResultReturn result = RegisterManager.service.activateMobile(
					mobile, email);
			owner.messageHandler
					.sendMessage(owner.messageHandler.obtainMessage(
							230, result));
		} catch (ServiceException ex) {
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(4));
		}
	}

	private final String mobile;
	private final String email;
	final RegisterManager owner;
}
