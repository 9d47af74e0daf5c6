package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;

final class InviteSmsTask implements Runnable {
	InviteSmsTask(AccountManager manager, String mobile, String email) {
		this.owner = manager;
		this.arg1 = mobile;
		this.arg2 = email;
	}

	/**
	 * Passes both strings to sendInviteSms in the order given. It replies 232 with the result, or
	 * 4 on ServiceException.
	 */
	public final void run() {
		try {
			ResultReturn result = AccountManager.service.sendInviteSms(arg1,
					arg2);
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(
					232, result));
		} catch (ServiceException ex) {
			owner.workerHandler.sendMessage(owner.workerHandler
					.obtainMessage(4));
		}
	}

	private final String arg1;
	private final String arg2;
	final AccountManager owner;
}
