/*
 * Worker-thread job that requests one page of orders for the session user's email, the given type
 * and the lastId cursor. It posts the list as 193 to the owner's worker handler, or 4 on
 * ServiceException. The list may be null.
 */
package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.Order;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.util.UserSession;

import java.util.List;

final class OrderFetchTask implements Runnable {

	final OrderBusiness owner;

	private final String type;

	private final String lastId;

	OrderFetchTask(OrderBusiness owner, String type, String lastId) {
		this.owner = owner;
		this.type = type;
		this.lastId = lastId;
	}

	@Override
	public final void run() {
		try {

			String email = UserSession.getInstance().getUser().getEmail();

			List<Order> models = OrderBusiness.service.getOrders(email, type,
					lastId);
			owner.workerHandler.sendMessage(owner.workerHandler
					.obtainMessage(193, models));
		} catch (ServiceException e) {
			owner.workerHandler.sendMessage(owner.workerHandler
					.obtainMessage(4));
		}
	}

}
