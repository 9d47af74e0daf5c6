/*
 * Background job that asks TradeDataManager's service to form a poster URL for one banner and
 * target address. It posts the raw string reply to callbackHandler.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

final class PosterUrlTask implements Runnable {
	private final String bannerId;
	private final String toUrl;
	final TradeDataManager owner;

	/**
	 * Both strings are stored as given and reach formAmUrlPoster in the order token, bannerId,
	 * toUrl, with no check for null.
	 */
	PosterUrlTask(TradeDataManager owner, String bannerId, String toUrl) {
		this.owner = owner;
		this.bannerId = bannerId;
		this.toUrl = toUrl;
	}

	public void run() {
		try {
			UserManager userManager = UserManager.getInstance();
			String token = userManager.getUser().getUid();
			// The uid is sent as the token. The raw result string is posted as 182, or 4 on
			// ServiceException.
			String resultString = TradeDataManager.service.formAmUrlPoster(token, bannerId, toUrl);
			this.owner.callbackHandler.sendMessage(this.owner.callbackHandler.obtainMessage(182, resultString));
		} catch (ServiceException e) {
			this.owner.callbackHandler.sendMessage(this.owner.callbackHandler.obtainMessage(4));
		}
	}
}
