/*
 * Background job for AccountManager that asks the remote service to send an SMS invitation and
 * reports back on workerHandler. Unlike the mail and code tasks, it does not read the current
 * user.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;

final class InviteSmsTask implements Runnable {
	InviteSmsTask(AccountManager manager, String mobile, String email) {
		this.owner = manager;
		this.mobile = mobile;
		this.email = email;
	}

	/**
	 * Passes both strings to sendInviteSms in the order given. It replies 232 with the result, or
	 * 4 on ServiceException.
	 */
	public final void run() {
		try {
			// Exceptions other than ServiceException are not caught, so they end the thread
			// without any reply.
			ResultReturn result = AccountManager.service.sendInviteSms(mobile,
					email);
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(
					232, result));
		} catch (ServiceException ex) {
			owner.workerHandler.sendMessage(owner.workerHandler
					.obtainMessage(4));
		}
	}

	private final String mobile;
	private final String email;
	final AccountManager owner;
}
