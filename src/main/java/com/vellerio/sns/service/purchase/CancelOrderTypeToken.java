/*
 * ResultReturn token made by PurchaseApiImpl.cancelOrder for the cancelOrder request, keeping that
 * client as owner.
 */
package com.vellerio.sns.service.purchase;

import com.vellerio.sns.model.ResultReturn;
import com.google.gson.reflect.TypeToken;

final class CancelOrderTypeToken extends TypeToken<ResultReturn> {

	final PurchaseApiImpl owner;

	CancelOrderTypeToken(PurchaseApiImpl client) {
		super();
		this.owner = client;
	}
}
