package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.User;
import com.vellerio.sns.service.exception.ServiceException;

/**
 * <p>Title: 注册Task</p>
 * 
 */

final class RegisterTask implements Runnable {
	
	private final String username;
    private final String passwd;

	final UserManager outer;

	RegisterTask(UserManager outer, String username, String passwd) {
		super();
		this.outer = outer;
		this.username = username;
		this.passwd = passwd;
	}

	/**
	 * Hands the register reply to uiHandler as message 166, or message 4 on ServiceException; the
	 * result is checked only there.
	 */
	public final void run() {
		try {
			User user = outer.service.loginThird(username, passwd);
			outer.uiHandler
					.sendMessage(this.outer.uiHandler.obtainMessage(
							166, user));
		} catch (ServiceException e) {
			outer.uiHandler.sendMessage(outer.uiHandler
					.obtainMessage(4));
		}
	}
}
