/*
 * Handles a click on the delete-address dialog by asking the shared delete manager to remove the
 * address given at construction, with replies going to the address screen's handler.
 */
package com.vellerio.sns.ui.index.goods.purchase;

import android.content.DialogInterface;

import com.vellerio.sns.model.purchase.Address;
import com.vellerio.sns.ui.index.goods.purchase.data.DeleteAddressManager;

/**
 * 删除收货地址
 */
final class AddressDeleteListener
		implements
			android.content.DialogInterface.OnClickListener {

	final AddressActivity activity;
	private final Address address;

	AddressDeleteListener(AddressActivity addressActivity,
			Address address) {
		activity = addressActivity;
		this.address = address;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final DeleteAddressManager manager = DeleteAddressManager
				.getInstance();
		// Set before the request so the replies reach this activity's handler and not whichever
		// handler was set last.
		manager.setHandler(activity.handler);
		manager.deleteAddress(address.getAddr_id());
	}
}
