/*
 * Token for EditAddress, created by AddressApiImpl.editAddress for the editAddr request, with that
 * client as owner.
 */
package com.vellerio.sns.service.purchase;

import com.vellerio.sns.model.purchase.EditAddress;
import com.google.gson.reflect.TypeToken;

final class EditAddressTypeToken extends TypeToken<EditAddress> {

	final AddressApiImpl owner;

	EditAddressTypeToken(AddressApiImpl client) {
		super();
		this.owner = client;
	}
}
