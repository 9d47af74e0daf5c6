package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

/**
 * Same service call with only shopId and keyword set. Success posts 36, so the owner can tell this
 * list from the 25 reply.
 */
final class GoodsListLoadTask implements Runnable {

	final GoodsDetailManager owner;

	private final String shopId;
	private final String keyword;

	GoodsListLoadTask(GoodsDetailManager goodsDetailManager, String shopId,
			String keyword) {
		owner = goodsDetailManager;
		this.shopId = shopId;
		this.keyword = keyword;
	}

	@Override
	public final void run() {
		try {
			List<GoodsDetail> goodsDetails = GoodsDetailManager.service
					.goodsList(shopId, keyword, "", "", "", "");
			owner.internalHandler.sendMessage(owner.internalHandler
					.obtainMessage(36, goodsDetails));
		} catch (ServiceException ex) {
			owner.internalHandler.sendMessage(owner.internalHandler
					.obtainMessage(4));
		}
	}
}
