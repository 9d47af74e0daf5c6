/*
 * Worker-thread job that adds an address for the signed-in user's email through the address
 * service. It posts the outcome to the manager's internal handler: code 214 with the new Address,
 * or code 4 when a ServiceException is thrown.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import com.vellerio.sns.model.purchase.Address;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.util.UserSession;

final class AddAddressTask implements Runnable
{
	final AddressManager manager;
	
	private final String phone;
	private final String address;
	private final String name;
	private final String city;
	
	AddAddressTask(AddressManager manager, String phone, String address, String name, String city)
	{
		this.manager = manager;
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
			// The email is read on the worker thread when run starts, so the session's current
			// user is the one used.
			String email = UserSession.getInstance().getUser().getEmail();
			
			Address newAddress = AddressManager.service.addAddress(email, phone, address, name, city);
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(214, newAddress));
		}
		catch (ServiceException e)
		{
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(4));
		}
	}
}
