/*
 * Runnable that sends a typeUid and type pair to outer.service.loginThird and posts the returned
 * User to outer.uiHandler; it stores nothing on UserManager itself.
 */
package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.User;
import com.vellerio.sns.service.exception.ServiceException;

/**
 * <p>Title: 第三方登录Task</p>
 * 
 */

final class LoginThirdTask implements Runnable {
	
	private final String typeUid;
    private final String type;

	final UserManager outer;

	LoginThirdTask(UserManager outer, String typeUid, String type) {
		super();
		this.outer = outer;
		this.typeUid = typeUid;
		this.type = type;
	}

	/**
	 * Hands the third-party login reply to uiHandler as message 166, or message 4 on ServiceException; the
	 * result is checked only there.
	 */
	public final void run() {
		try {
			// Exceptions other than ServiceException propagate out of run with no message sent.
			User user = outer.service.loginThird(typeUid, type);
			outer.uiHandler
					.sendMessage(this.outer.uiHandler.obtainMessage(
							166, user));
		} catch (ServiceException e) {
			outer.uiHandler.sendMessage(outer.uiHandler
					.obtainMessage(4));
		}
	}
}
