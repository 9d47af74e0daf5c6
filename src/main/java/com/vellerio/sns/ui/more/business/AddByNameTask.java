/*
 * Worker-thread job that sends an "addByname" update carrying the given name and an empty tag
 * under the current user's uid. It then posts 108 with the ResultReturn to the owner's worker
 * handler, or 4 with no payload when a ServiceException is thrown.
 */
package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

final class AddByNameTask implements Runnable {
	final LabelBusiness	owner;
	
	private final String name;

	AddByNameTask(LabelBusiness owner,String name) {
		this.owner = owner;
		this.name   = name;
	}

	@Override
	public final void run() {
		try {
			UserManager.getInstance();
			String uid = UserManager.getUser().getUid();
			ResultReturn result = LabelBusiness.service.updateTag("addByname",name, "", uid);
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(108, result));
		} catch (ServiceException e) {
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(4));
		}
	}
}
