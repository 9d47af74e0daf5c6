/*
 * Gson type token capturing OrderConfirm as its type argument, holding the OrderClient passed to
 * its constructor.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.purchase.OrderConfirm;
import com.google.gson.reflect.TypeToken;

final class OrderConfirmTypeToken extends TypeToken<OrderConfirm> {
	
	final OrderClient owner;

	OrderConfirmTypeToken(OrderClient client) {
		super();
		this.owner = client;
	}
}
