/*
 * Runs one filtered goods-list request off the UI thread and hands the outcome to the owning
 * manager's internalHandler as a message.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

/**
 * Background fetch filtered by category, stid, sinceId and maxId. Success posts 25 with the
 * list, and a ServiceException posts 4.
 */
final class GoodsDetailLoadTask implements Runnable {

	final GoodsDetailManager owner;

	private final String categoryId;
	private final String stid;
	private final String sinceId;
	private final String maxId;

	GoodsDetailLoadTask(GoodsDetailManager goodsDetailManager, String categoryId,
			String stid, String sinceId, String maxId) {
		owner = goodsDetailManager;
		this.categoryId = categoryId;
		this.stid = stid;
		this.sinceId = sinceId;
		this.maxId = maxId;
	}

	@Override
	public final void run() {
		try {
			// The two middle filters are always sent as empty strings, so only the category, stid
			// and the two id bounds differ between calls.
			List<GoodsDetail> goodsDetails = GoodsDetailManager.service.goodsList(
					categoryId, stid, "", "", sinceId, maxId);
			// obtainMessage places the list in obj, so the receiving handler must cast it back to
			// a List of GoodsDetail; a null list from the service still posts 25.
			owner.internalHandler.sendMessage(owner.internalHandler
					.obtainMessage(25, goodsDetails));
		} catch (ServiceException ex) {
			owner.internalHandler.sendMessage(owner.internalHandler
					.obtainMessage(4));
		}
	}
}
