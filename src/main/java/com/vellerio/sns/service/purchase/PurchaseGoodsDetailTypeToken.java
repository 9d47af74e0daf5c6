/*
 * Token for PurchaseGoodsDetail, built by PurchaseApiImpl.goodsView for the goodsView request;
 * owner references that client instance.
 */
package com.vellerio.sns.service.purchase;

import com.vellerio.sns.model.purchase.PurchaseGoodsDetail;
import com.google.gson.reflect.TypeToken;

final class PurchaseGoodsDetailTypeToken extends TypeToken<PurchaseGoodsDetail> {

	final PurchaseApiImpl owner;

	PurchaseGoodsDetailTypeToken(PurchaseApiImpl client) {
		super();
		this.owner = client;
	}
}
