/*
 * Worker-thread job that gets the list from getFavTags for the current uid and posts it as 104,
 * which LabelHandler passes to setUserLabels. A ServiceException posts 4 with no list.
 */
package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.LableModel;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

import java.util.List;

final class LoadUserLabelsTask implements Runnable {

	final LabelBusiness	owner;

	LoadUserLabelsTask(LabelBusiness owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			UserManager.getInstance();
			String uid = UserManager.getUser().getUid();
			List<LableModel> list = LabelBusiness.service.getFavTags(uid);
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(104, list));
		} catch (ServiceException e) {
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(4));
		}
	}

}
