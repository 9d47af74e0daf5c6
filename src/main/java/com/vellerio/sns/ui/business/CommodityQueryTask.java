package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.CommodityModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class CommodityQueryTask implements Runnable {
	private final String keyword;
	final CommodityManager manager;
	CommodityQueryTask(CommodityManager manager, String keyword) {
		this.manager = manager;
		this.keyword = keyword;
	}
	@Override
	public void run() {
		try {
			// The keyword goes to commoditiesByCategory. The result, possibly null, arrives as 39,
			// and a ServiceException as 4.
			List<CommodityModel> commodities = manager.service.commoditiesByCategory(keyword);
			manager.commodityHandler.sendMessage(manager.commodityHandler.obtainMessage(39, commodities));
		} catch (ServiceException e) {
			manager.commodityHandler.sendMessage(manager.commodityHandler.obtainMessage(4));
		}
	}
}
