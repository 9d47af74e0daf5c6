/*
 * Background job that asks the remote service for the current user's invite code. It posts the
 * string to AccountManager's workerHandler as 118, where it is handled on that handler's thread.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

final class InviteCodeFetchTask implements Runnable {

	final AccountManager owner;

	InviteCodeFetchTask(AccountManager accountManager) {
		owner = accountManager;
	}

	@Override
	public final void run() {
		try {
			// The current user's uid goes to invite, and its return value becomes the invite code.
			// A ServiceException posts 4.
			String uid = UserManager.getInstance().getUser().getUid();
			String inviteCode = AccountManager.service.invite(uid);
			// The code is posted unchecked, so a null code reaches the handler as a null obj.
			owner.workerHandler.sendMessage(owner.workerHandler
					.obtainMessage(118, inviteCode));
		} catch (ServiceException ex) {
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(4));
		}
	}
}
