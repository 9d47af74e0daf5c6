/*
 * Worker-thread body of loadOrderConfirm. It fetches the order confirmation and posts it to the
 * manager's result handler.
 */
package com.vellerio.sns.ui.more.index.support;

import com.vellerio.sns.model.purchase.OrderConfirm;
import com.vellerio.sns.service.exception.ServiceException;

final class OrderConfirmTask implements Runnable {
	final OrderDataManager manager;
	private final String orderId;

	OrderConfirmTask(OrderDataManager manager, String orderId) {
		this.manager = manager;
		this.orderId = orderId;
	}

	@Override
	public final void run() {
		try {
			OrderConfirm confirm = OrderDataManager.service.getOrderConfirm(orderId);
			// Code 212 carries the result, which can be null; OrderDataHandler then skips the
			// update.
			manager.resultHandler.sendMessage(manager.resultHandler
					.obtainMessage(212, confirm));

		} catch (ServiceException e) {
			// A ServiceException becomes code 4, which the result handler passes on to the UI.
			manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(4));
		}
	}
}
