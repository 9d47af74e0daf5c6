package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

/**
 * Same service call with only categoryId and stid set. Success posts 36, so the owner can tell this
 * list from the 25 reply.
 */
final class GoodsListLoadTask implements Runnable {

	final GoodsDetailManager owner;

	private final String categoryId;
	private final String stid;

	GoodsListLoadTask(GoodsDetailManager goodsDetailManager, String categoryId,
			String stid) {
		owner = goodsDetailManager;
		this.categoryId = categoryId;
		this.stid = stid;
	}

	@Override
	public final void run() {
		try {
			List<GoodsDetail> goodsDetails = GoodsDetailManager.service
					.goodsList(categoryId, stid, "", "", "", "");
			owner.internalHandler.sendMessage(owner.internalHandler
					.obtainMessage(36, goodsDetails));
		} catch (ServiceException ex) {
			owner.internalHandler.sendMessage(owner.internalHandler
					.obtainMessage(4));
		}
	}
}
