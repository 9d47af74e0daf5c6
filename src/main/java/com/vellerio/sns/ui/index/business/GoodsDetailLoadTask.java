package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

/**
 * Background fetch filtered by category, keyword, uids and minPrice. Success posts 25 with the
 * list, and a ServiceException posts 4.
 */
final class GoodsDetailLoadTask implements Runnable {

	final GoodsDetailManager owner;

	private final String categoryId;
	private final String keyword;
	private final String uids;
	private final String minPrice;

	GoodsDetailLoadTask(GoodsDetailManager goodsDetailManager, String categoryId,
			String keyword, String uids, String minPrice) {
		owner = goodsDetailManager;
		this.categoryId = categoryId;
		this.keyword = keyword;
		this.uids = uids;
		this.minPrice = minPrice;
	}

	@Override
	public final void run() {
		try {
			// The two empty strings leave the middle filters unset.
			List<GoodsDetail> goodsDetails = GoodsDetailManager.service.goodsList(
					categoryId, keyword, "", "", uids, minPrice);
			owner.internalHandler.sendMessage(owner.internalHandler
					.obtainMessage(25, goodsDetails));
		} catch (ServiceException ex) {
			owner.internalHandler.sendMessage(owner.internalHandler
					.obtainMessage(4));
		}
	}
}
