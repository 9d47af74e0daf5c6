package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

final class ActionStringTask implements Runnable {
	private final String type;
	private final String adId;
	final TradeDataManager owner;

	ActionStringTask(TradeDataManager owner, String type, String adId) {
		this.owner = owner;
		this.type = type;
		this.adId = adId;
	}

	public void run() {
		try {
			UserManager userManager = UserManager.getInstance();
			String token = userManager.getUser().getUid();
			// The uid is sent as the token. The raw result string is posted as 182, or 4 on
			// ServiceException.
			String resultString = TradeDataManager.service.formAmUrlPoster(token, type, adId);
			this.owner.callbackHandler.sendMessage(this.owner.callbackHandler.obtainMessage(182, resultString));
		} catch (ServiceException e) {
			this.owner.callbackHandler.sendMessage(this.owner.callbackHandler.obtainMessage(4));
		}
	}
}
