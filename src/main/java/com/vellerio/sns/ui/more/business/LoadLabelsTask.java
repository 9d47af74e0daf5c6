/*
 * Worker-thread job that fetches the current user's tags through getUserTags and posts them as 102
 * to the owner's worker handler, where they replace LabelBusiness.labels. A ServiceException posts
 * 4 instead.
 */
package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.LableModel;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.service.message.MessageService;
import com.vellerio.sns.ui.business.UserManager;

import java.util.List;

final class LoadLabelsTask implements Runnable {

	final LabelBusiness owner;

	LoadLabelsTask(LabelBusiness owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			// The service is read when the task runs, so getInstance must already have created it.
			MessageService service = LabelBusiness.service;
			UserManager.getInstance();
			List<LableModel> list = service
					.getUserTags(UserManager.getUser().getUid());
			owner.workerHandler
					.sendMessage(owner.workerHandler
							.obtainMessage(102,
									list));
		} catch (ServiceException e) {
			owner.workerHandler.sendMessage(owner.workerHandler
					.obtainMessage(4));
		}
	}

}
