package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

/**
 * Loads web models on a worker thread. Posts 28 with the list on success, or 4 on
 * ServiceException. Any other exception escapes and posts nothing.
 */
final class WebFetchTask implements Runnable {
	final UserWebModelManager owner;
	private final String query;
	private final String city;
	private final String type;

	WebFetchTask(UserWebModelManager webModelManager, String query, String city,
			String type) {
		this.owner = webModelManager;
		this.query = query;
		this.city = city;
		this.type = type;

	}

	public final void run() {
		try {
			List<WebModel> models = UserWebModelManager.service.index(query, city, type);
			owner.uiHandler.sendMessage(owner.uiHandler.obtainMessage(
					28, models));
		} catch (ServiceException e) {
			owner.uiHandler.sendMessage(owner.uiHandler
					.obtainMessage(4));
		}
	}
}
