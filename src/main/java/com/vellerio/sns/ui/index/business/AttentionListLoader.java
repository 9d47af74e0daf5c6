/*
 * Fetches the users that one user follows on a background thread and posts the list to the
 * manager's internal handler as what 30, or what 4 when the service throws a ServiceException.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.AttentionModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class AttentionListLoader implements Runnable {
	
	final AttentionManager manager;
	
	private final String userId;
	
	AttentionListLoader(AttentionManager manager, String userId) {
		this.manager = manager;
		this.userId = userId;
	}

	@Override
	public void run() {
		try {
			List<AttentionModel> list = manager.service.getFollowing(userId);
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(30, list));
		} catch (ServiceException e) {
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(4)); // 未知异常
		}
	}

}
