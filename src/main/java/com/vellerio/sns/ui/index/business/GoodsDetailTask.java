/*
 * Runnable that loads the detail of one goods item off the calling thread, sending the current
 * user's uid as the token. It posts message 147 with the GoodsDetail to the owner's
 * callbackHandler, or message 4 when the service throws ServiceException.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

/**
 * 加载商品详细数据
 */
final class GoodsDetailTask implements Runnable {

	private final String goodsId;
	final TradeDataManager owner;

	GoodsDetailTask(TradeDataManager owner, String goodsId) {
		this.owner = owner;
		this.goodsId = goodsId;
	}

	/**
	 * 执行商品详细数据加载方法
	 */
	public void run() {
		try {
			UserManager userManager = UserManager.getInstance();
			// Needs a logged-in user: the result of getUser() is dereferenced directly, so a null
			// user throws NullPointerException before any message is sent.
			String token = userManager.getUser().getUid();
			GoodsDetail goodsDetail = TradeDataManager.service.goodsDetail(goodsId, token);
			this.owner.callbackHandler.sendMessage(this.owner.callbackHandler.obtainMessage(147, goodsDetail));
		} catch (ServiceException e) {
			this.owner.callbackHandler.sendMessage(this.owner.callbackHandler.obtainMessage(4));
		}
	}
}
