/*
 * Token carrying the purchase Address type, built by AddressApiImpl.addAddress and keeping that
 * client as owner.
 */
package com.vellerio.sns.service.purchase;

import com.google.gson.reflect.TypeToken;

final class AddAddressTypeToken extends TypeToken<com.vellerio.sns.model.purchase.Address> {

	final AddressApiImpl owner;

	AddAddressTypeToken(AddressApiImpl client) {
		super();
		this.owner = client;
	}
}
