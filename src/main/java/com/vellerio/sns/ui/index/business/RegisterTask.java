/*
 * Runs one registration request as a Runnable and reports its outcome back through the owning
 * manager's message handler, using separate codes for success and failure.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;

/**
 * Calls register with the three strings in order. It replies 57 with the result, or 4 on
 * ServiceException.
 */
final class RegisterTask implements Runnable {
	RegisterTask(RegisterManager manager, String email, String uname,
			String password) {
		this.owner = manager;
		this.arg1 = email;
		this.arg2 = uname;
		this.arg3 = password;
	}

	public final void run() {
		try {
			// The service is reached statically; owner is used only for its handler.
			ResultReturn result = RegisterManager.service.register(arg1, arg2,
					arg3);
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(57, result));
		} catch (ServiceException ex) {
			// Only ServiceException is caught, and this reply carries no payload.
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(4));
		}
	}

	private final String arg1;
	private final String arg2;
	private final String arg3;
	final RegisterManager owner;
}
