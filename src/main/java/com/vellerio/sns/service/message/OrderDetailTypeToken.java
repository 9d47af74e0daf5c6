/*
 * Captures OrderDetail as a runtime generic type for Gson; owner keeps the OrderClient given at
 * construction.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.OrderDetail;
import com.google.gson.reflect.TypeToken;

final class OrderDetailTypeToken extends TypeToken<OrderDetail> {
	
	final OrderClient owner;

	OrderDetailTypeToken(OrderClient client) {
		super();
		this.owner = client;
	}
}
