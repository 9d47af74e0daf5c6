/*
 * Merges order pages on the Looper thread of OrderBusiness, after sending 1 to the UI handler for
 * every message.
 */
package com.vellerio.sns.ui.more.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.Order;

import java.util.List;

final class OrderHandler extends Handler {

	final OrderBusiness owner;

	OrderHandler(OrderBusiness owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		owner.handler.sendMessage(owner.handler
				.obtainMessage(1));
		switch (msg.what) {
		case 4:
			owner.handler.sendMessage(owner.handler
					.obtainMessage(4));
			break;

		case 193:
			List<Order> order = (List<Order>) msg.obj;
			// With an empty cursor and a null reply, 195 is posted and nothing changes. With
			// cursor "42" and a null reply, control falls through, orders stays as it is and 194
			// is still posted.
			if (order == null && OrderBusiness.lastOrderId.length() == 0) {// 服务端没返回数据,
																			// 并且lastOrderId==""
				owner.handler
						.sendMessage(owner.handler
								.obtainMessage(195));
			} else {
				
				if ((OrderBusiness.orders == null) || (OrderBusiness.orders.size() == 0)) {

					// The reply list itself becomes the store, and later pages are appended to it.
					// A null reply here leaves orders null and posts neither 194 nor 195.
					OrderBusiness.orders = order;

				} else {

					if (order != null && order.size() != 0) {

						OrderBusiness.orders.addAll(order);
					}

				}

				if (OrderBusiness.orders != null) {

					if (OrderBusiness.orders.size() != 0) {
						// After pages of 3 and 2 orders, the cursor is the fifth order's id.
						OrderBusiness.lastOrderId = OrderBusiness.orders.get(
								OrderBusiness.orders.size() - 1).getOrder_id();
					}

					owner.handler
							.sendMessage(owner.handler
									.obtainMessage(194));

				}

			}
			break;

		}
		super.handleMessage(msg);
	}

}
