/*
 * Fetches WebModel entries for a uid, a start id and an end id from UserWebModelManager's static
 * service on a worker thread. It posts the list to uiHandler as message 28, or message 4 when the
 * service throws a ServiceException.
 */
package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class WebFetchTask implements Runnable {
	final UserWebModelManager owner;
	private final String uid;
	private final String startId;
	private final String endId;

	WebFetchTask(UserWebModelManager webModelManager, String uid, String startId,
			String endId) {
		this.owner = webModelManager;
		this.uid = uid;
		this.startId = startId;
		this.endId = endId;

	}

	public final void run() {
		try {
			List<WebModel> models = UserWebModelManager.service.index(uid, startId, endId);
			owner.uiHandler.sendMessage(owner.uiHandler.obtainMessage(
					28, models));
		} catch (ServiceException e) {
			owner.uiHandler.sendMessage(owner.uiHandler
					.obtainMessage(4));
		}
	}
}
