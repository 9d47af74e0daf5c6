/*
 * Worker started by CommodityManager.loadCommodities. It calls commodityList on the manager's
 * static service and sends the list, possibly null, to commodityHandler as 23, or 4 on
 * ServiceException.
 */
package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.CommodityModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class CommodityListTask implements Runnable {
	final CommodityManager manager;
	CommodityListTask(CommodityManager manager) {
		this.manager = manager;
	}
	@Override
	public void run() {
		try {
			final List<CommodityModel> commodities = manager.service.commodityList();
			manager.commodityHandler.sendMessage(manager.commodityHandler.obtainMessage(23, commodities));
		} catch (ServiceException e) {
			manager.commodityHandler.sendMessage(manager.commodityHandler.obtainMessage(4));
		}
	}
}
