/*
 * Fetches the followers of one user on a background thread and posts the list to the manager's
 * internal handler as what 33, or what 4 when the service throws a ServiceException.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.AttentionModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class AttentionFollowersLoader implements Runnable {
	
	final AttentionManager manager;
	
	private final String userId;
	
	AttentionFollowersLoader(AttentionManager manager, String userId) {
		this.manager = manager;
		this.userId = userId;
	}

	@Override
	public void run() {
		try {
			List<AttentionModel> list = manager.service.getFollowers(userId);
			// The list may be null; setFollowList answers that case with what 34.
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(33, list));
		} catch (ServiceException e) {
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(4)); // 未知异常
		}
	}

}
