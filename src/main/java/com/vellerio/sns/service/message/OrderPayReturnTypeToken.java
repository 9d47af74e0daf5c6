/*
 * Gson token for OrderPayReturn; subclassing fixes the type argument so it survives erasure, and
 * owner keeps the constructor's client.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.OrderPayReturn;
import com.google.gson.reflect.TypeToken;

final class OrderPayReturnTypeToken extends TypeToken<OrderPayReturn> {
	
	final OrderClient owner;

	OrderPayReturnTypeToken(OrderClient owner) {
		super();
		this.owner = owner;
	}
}
