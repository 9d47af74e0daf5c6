/*
 * Updates the logged-in user's avatar through the static LabelBusiness.service on the thread that
 * runs it, and reports on the owner's workerHandler. Each run posts exactly one message.
 */
package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

/**
 * image and sex are the ones given to LabelBusiness.updateAvatar. They go to the service's
 * updateAvatar after the uid, and the reply posts as 116.
 */
final class UpdateAvatarTask implements Runnable {
	final LabelBusiness	owner;
	
	private final String image;
	private final String sex;

	UpdateAvatarTask(LabelBusiness owner,String image,String sex) {
		this.owner = owner;
		this.image = image;
		this.sex   = sex;
	}

	@Override
	public final void run() {
		try {
			UserManager.getInstance();
			// The uid is read when run executes, so it belongs to whoever is logged in at that
			// moment.
			String uid = UserManager.getUser().getUid();
			ResultReturn result = LabelBusiness.service.updateAvatar(uid,image,sex);
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(116, result));
		} catch (ServiceException e) {
			// On a ServiceException the message carries no obj, so its handler gets no result to
			// inspect.
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(4));
		}
	}
}
