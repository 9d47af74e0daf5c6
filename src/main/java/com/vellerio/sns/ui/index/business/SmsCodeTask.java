/*
 * Background step of RegisterManager.requestSmsCode. It asks the remote service for an SMS code
 * for one mobile number and posts the reply to messageHandler.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;

final class SmsCodeTask implements Runnable {
	SmsCodeTask(RegisterManager manager, String mobile) {
		this.owner = manager;
		this.mobile = mobile;
	}

	/**
	 * Replies 228 with the getSmsCode result, which RegisterResultHandler stores as smsCodeResult, or 4 on
	 * ServiceException.
	 */
	public final void run() {
		try {
			ResultReturn result = RegisterManager.service.getSmsCode(mobile);
			owner.messageHandler
					.sendMessage(owner.messageHandler.obtainMessage(
							228, result));
		} catch (ServiceException ex) {
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(4));
		}
	}

	/**
	 * Stored as given, with no format check before the remote call.
	 */
	private final String mobile;
	final RegisterManager owner;
}
