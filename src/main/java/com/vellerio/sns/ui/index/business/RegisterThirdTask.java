/*
 * Background step of RegisterManager.registerThird. It calls the remote third-party registration
 * and sends the reply to messageHandler, where RegisterResultHandler stores a non-null result in
 * the shared static registerResult and sends 58.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;

/**
 * Calls registerThird with the seven strings in order. It replies 57 with the result, or 4 on
 * ServiceException.
 */
final class RegisterThirdTask implements Runnable {
	RegisterThirdTask(RegisterManager manager, String email, String uname,
			String password, String typeUid, String type, String oauthToken,
			String oauthTokenSecret) {
		this.owner = manager;
		this.email = email;
		this.uname = uname;
		this.password = password;
		this.typeUid = typeUid;
		this.type = type;
		this.oauthToken = oauthToken;
		this.oauthTokenSecret = oauthTokenSecret;
	}

	public final void run() {
		try {
			// RegisterManager.service is static and assigned in getInstance, so getInstance must
			// come before the thread starts. Other exceptions end the thread with no reply, and
			// then callback never receives the closing 1.
			ResultReturn result = RegisterManager.service.registerThird(email,
					uname, password, typeUid, type, oauthToken, oauthTokenSecret);
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(57, result));
		} catch (ServiceException ex) {
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(4));
		}
	}

	private final String email;
	private final String uname;
	private final String password;
	private final String typeUid;
	private final String type;
	private final String oauthToken;
	private final String oauthTokenSecret;
	final RegisterManager owner;
}
