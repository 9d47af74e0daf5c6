/*
 * Makes the logged-in user unfollow targetUid on a background thread. It posts the service's
 * result string as what 88, or what 4 when the service throws a ServiceException.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

final class UnfollowRequestTask implements Runnable {
	
	final AttentionManager manager;
	
	private final String targetUid;
	
	UnfollowRequestTask(AttentionManager manager, String targetUid) {
		this.manager = manager;
		this.targetUid = targetUid;
	}

	@Override
	public void run() {
		UserManager userManager;
		String result;
		try {
			userManager = UserManager.getInstance();
			// The uid comes from UserManager's current user, which must be set before this runs.
			final String uid = userManager.getUser().getUid();
			result = manager.service.unfollow(uid, targetUid);
			// AttentionHandler treats 88 like 85, passing the result to setLastResult.
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(88, result));
		} catch (ServiceException e) {
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(4)); // 未知异常
		}
	}

}
