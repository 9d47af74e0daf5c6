/*
 * Makes the logged-in user follow targetUid on a background thread. It posts the service's result
 * string as what 85, or what 4 when the service throws a ServiceException.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

final class FollowRequestTask implements Runnable {
	
	final AttentionManager manager;
	
	private final String targetUid;
	
	FollowRequestTask(AttentionManager manager, String targetUid) {
		this.manager = manager;
		this.targetUid = targetUid;
	}

	@Override
	public void run() {
		String result;
		try {
			UserManager userManager = UserManager.getInstance();
			// The uid comes from UserManager's current user, which must be set before this runs.
			final String uid = userManager.getUser().getUid();
			result = manager.service.follow(uid, targetUid);
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(85, result));
		} catch (ServiceException e) {
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(4)); // 未知异常
		}
	}

}
