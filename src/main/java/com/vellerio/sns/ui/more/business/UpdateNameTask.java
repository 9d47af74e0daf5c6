/*
 * Changes the current user's nickname through the service shared by LabelBusiness, on the thread
 * that runs it, and posts exactly one message to the owner's workerHandler.
 */
package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

/**
 * Passes the uid first and the nickname second to updateName. The reply posts as 110, and a
 * ServiceException posts 4.
 */
final class UpdateNameTask implements Runnable {
	final LabelBusiness	owner;
	
	private final String nickname;

	UpdateNameTask(LabelBusiness owner,String nickname) {
		this.owner = owner;
		this.nickname   = nickname;
	}

	@Override
	public final void run() {
		try {
			UserManager.getInstance();
			// The uid is taken at run time, so the session at that moment decides whose name
			// changes.
			String uid = UserManager.getUser().getUid();
			ResultReturn result = LabelBusiness.service.updateName(uid,nickname);
			// The service's result is passed through unexamined; success or failure is judged by
			// the handler.
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(110, result));
		} catch (ServiceException e) {
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(4));
		}
	}
}
