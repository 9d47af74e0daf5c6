/*
 * Worker-thread body of payOrder. It calls the service's payment with the session user's email and
 * password, then posts the response to the result handler.
 */
package com.vellerio.sns.ui.more.index.support;

import com.vellerio.sns.model.OrderPayReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.util.UserSession;

final class PayTask implements Runnable {
	final OrderDataManager manager;
	private final String orderId;
	private final int payType;

	PayTask(OrderDataManager manager, String orderId, int payType) {
		this.manager = manager;
		this.orderId = orderId;
		this.payType = payType;
	}

	@Override
	public final void run() {
		try {
			String email = UserSession.getInstance().getUser().getEmail();
			String password = UserSession.getInstance().getUser().getPassword();

			// 支付返回
			OrderPayReturn opr = OrderDataManager.service.payOrder(orderId, email, password, payType);
			// Code 234 carries the response, and OrderDataHandler checks its result and response
			// code.
			manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(234, opr));

		} catch (ServiceException e) {
			// A service failure becomes code 4, which hides the progress dialog and shows the
			// error toast.
			manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(4));
		}

	}
}
