/*
 * Background job that sends an edited address to the address service by id. It posts the returned
 * Address to AddressManager's internal handler as code 221, or code 4 on ServiceException, and
 * unlike the add job it passes no user email.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import com.vellerio.sns.model.purchase.Address;
import com.vellerio.sns.service.exception.ServiceException;

final class UpdateAddressTask implements Runnable
{
	final AddressManager manager;
	
	private final String addrId;
	
	private final String phone;
	private final String address;
	private final String name;
	private final String city;
	
	UpdateAddressTask(AddressManager manager, String addr_id, String phone, String address, String name, String city)
	{
		this.manager = manager;
		this.addrId = addr_id;
		this.phone = phone;
		this.address = address; 
		this.name = name;
		this.city = city;
	}
	
	@Override
	public final void run()
	{
		try
		{
			Address updatedAddress = AddressManager.service.updateAddress(addrId, phone, address, name, city);
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(221, updatedAddress));
		}
		catch (ServiceException e)
		{
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(4));
		}
	}
}
