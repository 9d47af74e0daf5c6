/*
 * Looks up the current user's uid through UserManager on a worker thread and calls favoriteMe with
 * it and the since and max ids. It posts the list to uiHandler as message 96, which WebHandler
 * routes to onModelsLoaded, or message 4 on a ServiceException.
 */
package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class WebUserFetchTask implements Runnable {
	final UserWebModelManager owner;
	private final String sinceId;
	private final String maxId;

	WebUserFetchTask(UserWebModelManager webModelManager, String sinceId,
			String maxId) {
		this.owner = webModelManager;
		this.sinceId = sinceId;
		this.maxId = maxId;
	}

	public final void run() {
		try {
			String uid = UserManager.getInstance().getUser().getUid();
			List<WebModel> models = UserWebModelManager.service.favoriteMe(uid, sinceId, maxId);
			owner.uiHandler.sendMessage(owner.uiHandler.obtainMessage(
					96, models));
		} catch (ServiceException e) {
			owner.uiHandler.sendMessage(owner.uiHandler
					.obtainMessage(4));
		}
	}
}
