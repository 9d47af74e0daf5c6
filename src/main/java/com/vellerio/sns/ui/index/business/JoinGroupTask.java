/*
 * Runnable that joins the current user to one group off the main thread. It then hands the reply
 * to GroupManager's internalHandler, so the reply is processed on that handler's looper.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

/**
 * Worker-thread job. It calls joinGroup with the current user's uid and groupId, and posts the
 * ResultReturn as 54 for setResult.
 */
final class JoinGroupTask implements Runnable {

	final GroupManager manager;
	
	private final String groupId;
	
	JoinGroupTask(GroupManager manager, String groupId) {
		this.manager = manager;
		this.groupId = groupId;
	}
	@Override
	public void run() {
		
		try {
			UserManager userManager = UserManager.getInstance();
			final String uid = userManager.getUser().getUid();
			// The uid is read here at run time, so it reflects whoever is logged in when the
			// thread starts, not when the task was built. service is reached through the manager
			// instance.
			ResultReturn rr = manager.service.joinGroup(uid, groupId);
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(54, rr));
		} catch (ServiceException e) {
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(4)); // 未知异常
		}
	
	}
}
