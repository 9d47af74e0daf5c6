/*
 * Address token used by AddressApiImpl.updateAddress with the updateAddr request; owner is that
 * client.
 */
package com.vellerio.sns.service.purchase;

import com.google.gson.reflect.TypeToken;

final class UpdateAddressTypeToken extends TypeToken<com.vellerio.sns.model.purchase.Address> {

	final AddressApiImpl owner;

	UpdateAddressTypeToken(AddressApiImpl client) {
		super();
		this.owner = client;
	}
}
