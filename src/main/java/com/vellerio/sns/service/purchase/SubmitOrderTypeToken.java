/*
 * Token for SubmitOrder, created by PurchaseApiImpl.submitOrder for the request named order, owner
 * being that client.
 */
package com.vellerio.sns.service.purchase;

import com.vellerio.sns.model.purchase.SubmitOrder;
import com.google.gson.reflect.TypeToken;

final class SubmitOrderTypeToken extends TypeToken<SubmitOrder> {

	final PurchaseApiImpl owner;

	SubmitOrderTypeToken(PurchaseApiImpl client) {
		super();
		this.owner = client;
	}
}
