/*
 * Click listener for an address row's edit button. It sends code 216, carrying that row's Address,
 * to the adapter's handler, so the screen learns which address was picked.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import android.view.View;

import com.vellerio.sns.model.purchase.Address;

final class AddressClickListener implements View.OnClickListener
{
	final AddressAdapter adapter;
	
	private final Address address;
	
	AddressClickListener(AddressAdapter adapter, Address address)
	{
		this.adapter = adapter;
		this.address = address;
	}
	
	@Override
	public final void onClick(View v)
	{
		adapter.handler.sendMessage(adapter.handler.obtainMessage(216, address));
	}
}
