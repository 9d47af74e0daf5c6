/*
 * Worker-thread job that sends a "deltag" update for one tag under the current user's uid, with
 * the name argument left empty. It then posts 106 with the ResultReturn to the owner's worker
 * handler, or 4 on ServiceException.
 */
package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

final class DeleteTagTask implements Runnable {
	final LabelBusiness	owner;
	
	private final String tag;

	DeleteTagTask(LabelBusiness owner,String tag) {
		this.owner = owner;
		this.tag   = tag;
	}

	@Override
	public final void run() {
		try {
			UserManager.getInstance();
			String uid = UserManager.getUser().getUid();
			ResultReturn result = LabelBusiness.service.updateTag("deltag","", tag, uid);
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(106, result));
		} catch (ServiceException e) {
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(4));
		}
	}
}
