/*
 * Token for BesureOrder, created by PurchaseApiImpl.besureOrder for its selExp request; owner is
 * that client.
 */
package com.vellerio.sns.service.purchase;

import com.vellerio.sns.model.purchase.BesureOrder;
import com.google.gson.reflect.TypeToken;

final class BesureOrderTypeToken extends TypeToken<BesureOrder> {

	final PurchaseApiImpl owner;

	BesureOrderTypeToken(PurchaseApiImpl client) {
		super();
		this.owner = client;
	}
}
