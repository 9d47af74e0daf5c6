/*
 * Worker started by CommodityManager.loadCommoditiesByCategory that runs the category query off
 * the calling thread. It reports through commodityHandler, whose 39 case turns a null reply into
 * an empty list.
 */
package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.CommodityModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class CommodityQueryTask implements Runnable {
	/**
	 * Passed on as is; it is not checked for null or empty.
	 */
	private final String categoryId;
	final CommodityManager manager;
	CommodityQueryTask(CommodityManager manager, String categoryId) {
		this.manager = manager;
		this.categoryId = categoryId;
	}
	@Override
	public void run() {
		try {
			// The category id goes to commoditiesByCategory. The result, possibly null, arrives as 39,
			// and a ServiceException as 4.
			List<CommodityModel> commodities = manager.service.commoditiesByCategory(categoryId);
			manager.commodityHandler.sendMessage(manager.commodityHandler.obtainMessage(39, commodities));
		} catch (ServiceException e) {
			manager.commodityHandler.sendMessage(manager.commodityHandler.obtainMessage(4));
		}
	}
}
