/*
 * Background job for AccountManager that sends a mail invitation from the current user to one
 * address. It posts the outcome to the manager's workerHandler.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

final class InviteByMailTask implements Runnable {
	InviteByMailTask(AccountManager manager, String email) {
		this.owner = manager;
		this.email = email;
	}

	/**
	 * Runs on its own thread. It replies 165 with the result, which may be null, or 4 on
	 * ServiceException. Any other exception ends the thread with no reply.
	 */
	public final void run() {
		try {
			UserManager.getInstance();
			// The user id is read when the task runs, not when it is built.
			String uid = UserManager.getUser().getUid();
			// The uid goes first and the address second. AccountManager.service is a static field,
			// shared with InviteSmsTask and InviteCodeFetchTask.
			ResultReturn result = AccountManager.service.inviteByMail(uid, email);
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(
					165, result));
		} catch (ServiceException ex) {
			owner.workerHandler.sendMessage(owner.workerHandler
					.obtainMessage(4));
		}
	}

	private final String email;
	final AccountManager owner;
}
