/*
 * Fetches the first-level trade list from TradeManager's static service on a worker thread. It
 * posts the list to the internal handler as message 42, or message 4 when a ServiceException is
 * thrown.
 */
package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.TradeOneModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class TradeOneLoadTask   implements Runnable {
	
	final TradeManager owner;
	
	TradeOneLoadTask(TradeManager tradeManager) {
		this.owner = tradeManager;
	}
	@Override
	public final void run() {

		try {
			List<TradeOneModel> tradeOneModels = TradeManager.tradeService.tradeList();
			owner.internalHandler.sendMessage(owner.internalHandler.obtainMessage(
					42, tradeOneModels));
		} catch (ServiceException e) {
			owner.internalHandler.sendMessage(owner.internalHandler.obtainMessage(
					4));
		}
		
	}
}
