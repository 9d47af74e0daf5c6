package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

/**
 * first and second are the email and state given to saveLabel. They go to updateAvatar after the
 * uid, and the reply posts as 116.
 */
final class SaveLabelTask implements Runnable {
	final LabelBusiness	owner;
	
	private final String first;
	private final String second;

	SaveLabelTask(LabelBusiness s,String first,String second) {
		owner = s;
		this.first = first;
		this.second   = second;
	}

	@Override
	public final void run() {
		try {
			UserManager.getInstance();
			String uid = UserManager.getUser().getUid();
			ResultReturn list = LabelBusiness.service.updateAvatar(uid,first,second);
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(116, list));
		} catch (ServiceException e) {
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(4));
		}
	}
}
