/*
 * Runnable that fetches one page of comments for a goods item on a background thread, bounded by
 * sinceId and maxId. It reports back through the owning TradeDataManager's callbackHandler:
 * message 151 carrying the list on success, or message 4 with no payload when the service throws
 * ServiceException.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.Adreview;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

/**
 * 加载商品评论Runnable
 */
final class AdreviewLoadTask implements Runnable {

	private final String goodsId;
	private final String sinceId;
	private final String maxId;
	final TradeDataManager owner;

	AdreviewLoadTask(TradeDataManager owner, String goodsId, String sinceId, String maxId) {
		this.owner = owner;
		this.goodsId = goodsId;
		this.sinceId = sinceId;
		this.maxId = maxId;
	}

	/**
	 * 加载商品评论方法
	 */
	public void run() {
		try {
			List<Adreview> adreviews = TradeDataManager.service.commentsGoods(goodsId, sinceId, maxId);
			this.owner.callbackHandler.sendMessage(this.owner.callbackHandler.obtainMessage(151, adreviews));
		} catch (ServiceException e) {
			this.owner.callbackHandler.sendMessage(this.owner.callbackHandler.obtainMessage(4));
		}
	}

}
