/*
 * Worker-thread body of loadOrderDetail. It fetches the order detail, posts it as code 196, and
 * turns a ServiceException into code 4.
 */
package com.vellerio.sns.ui.more.index.support;

import com.vellerio.sns.model.OrderDetail;
import com.vellerio.sns.service.exception.ServiceException;

final class OrderDetailTask implements Runnable {
	final OrderDataManager manager;
	private final String orderId;

	OrderDetailTask(OrderDataManager manager, String orderId) {
		this.manager = manager;
		this.orderId = orderId;
	}

	@Override
	public final void run() {
		try {
			OrderDetail detail = OrderDataManager.service.getOrderDetail(orderId);
			// The detail may be null; OrderDataHandler ignores a null and sends no 197.
			manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(196, detail));
		} catch (ServiceException e) {
			manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(4));
		}
	}
}
