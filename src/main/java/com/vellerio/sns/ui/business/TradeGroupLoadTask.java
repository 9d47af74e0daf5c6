/*
 * Fetches trade groups for a model id and a group id on a worker thread. It posts the list to
 * TradeManager's internal handler as message 48, or message 4 when the service throws a
 * ServiceException.
 */
package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.TradeGroup;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class TradeGroupLoadTask implements Runnable {
	
	final TradeManager owner;
	
	private final String firstId;
	private final String secondId;
	
	TradeGroupLoadTask(TradeManager tradeManager, String modelId,
			String groupId) {
		this.owner = tradeManager;
		this.firstId = modelId;
		this.secondId = groupId;

	}

	@Override
	public final void run() {

		try {
			// tradeService is static and is set only in TradeManager.getInstance, so that call
			// must come before this task runs.
			List<TradeGroup> tradeGroupModels = TradeManager.tradeService.groupList(firstId, secondId);
			owner.internalHandler.sendMessage(owner.internalHandler.obtainMessage(48,tradeGroupModels));
		} catch (ServiceException e) {
			owner.internalHandler.sendMessage(owner.internalHandler.obtainMessage(4));
		}
		
	}
}
