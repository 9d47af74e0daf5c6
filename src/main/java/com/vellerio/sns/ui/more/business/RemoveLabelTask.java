package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

/**
 * Passes the uid first and labelId second to updateName. The reply posts as 110, and a
 * ServiceException posts 4.
 */
final class RemoveLabelTask implements Runnable {
	final LabelBusiness	owner;
	
	private final String labelId;

	RemoveLabelTask(LabelBusiness s,String labelId) {
		owner = s;
		this.labelId   = labelId;
	}

	@Override
	public final void run() {
		try {
			UserManager.getInstance();
			String uid = UserManager.getUser().getUid();
			ResultReturn list = LabelBusiness.service.updateName(uid,labelId);
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(110, list));
		} catch (ServiceException e) {
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(4));
		}
	}
}
