/*
 * Sends a new mobile number for the current user through the service shared by LabelBusiness, on
 * whatever thread runs it, and reports to the owner's workerHandler.
 */
package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

/**
 * Passes the uid and the mobile number to updateMobile. The reply posts as 113, and a ServiceException
 * posts 4.
 */
final class UpdateMobileTask implements Runnable {
	final LabelBusiness	owner;
	
	private final String mobile;

	UpdateMobileTask(LabelBusiness owner,String mobile) {
		this.owner = owner;
		this.mobile   = mobile;
	}

	@Override
	public final void run() {
		try {
			UserManager.getInstance();
			// The uid comes from the session when the task runs, not when it is built.
			String uid = UserManager.getUser().getUid();
			ResultReturn result = LabelBusiness.service.updateMobile(uid,mobile);
			// The ResultReturn goes as obj unchecked, so the handler for 113 gets whatever
			// updateMobile returned.
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(113, result));
		} catch (ServiceException e) {
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(4));
		}
	}
}
