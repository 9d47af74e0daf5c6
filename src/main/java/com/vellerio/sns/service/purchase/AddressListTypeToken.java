/*
 * Captures List<Address>, a type erasure hides from class literals; PurchaseApiImpl.addressList
 * creates it with itself as owner.
 */
package com.vellerio.sns.service.purchase;

import com.vellerio.sns.model.purchase.Address;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AddressListTypeToken extends TypeToken<List<Address>> {

	final PurchaseApiImpl owner;

	AddressListTypeToken(PurchaseApiImpl client) {
		super();
		this.owner = client;
	}
}
