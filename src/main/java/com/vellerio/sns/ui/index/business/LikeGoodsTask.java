/*
 * Background job that adds one goods item to the current user's likes through TradeDataManager's
 * static service. It posts the reply to the manager's callbackHandler.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

final class LikeGoodsTask implements Runnable {

	private final String goodsId;
	final TradeDataManager owner;

	/**
	 * goodsId is stored unchecked, so a null id is passed straight to addLikeGoods.
	 */
	LikeGoodsTask(TradeDataManager owner, String goodsId) {
		this.owner = owner;
		this.goodsId = goodsId;

	}

	public void run() {
		try {
			UserManager userManager = UserManager.getInstance();
			// The current user's uid is sent as the token.
			String token = userManager.getUser().getUid();
			ResultReturn resultReturn = TradeDataManager.service.addLikeGoods(token, this.goodsId);
			// Code 161 carries the result. A ServiceException sends 4 instead.
			this.owner.callbackHandler.sendMessage(this.owner.callbackHandler.obtainMessage(161, resultReturn));
		} catch (ServiceException e) {
			// Only ServiceException is caught, so any other failure ends the thread with no
			// message at all.
			this.owner.callbackHandler
					.sendMessage(this.owner.callbackHandler.obtainMessage(4));
		}
	}
}
