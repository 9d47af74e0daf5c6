/*
 * Background job that fetches the signed-in user's address list from the purchase service. It
 * posts the list to AddressListManager's internal handler as code 205, or code 4 when a
 * ServiceException is thrown.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import com.vellerio.sns.model.purchase.Address;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.util.UserSession;

import java.util.List;

final class LoadAddressListTask implements Runnable
{
	final AddressListManager manager;
	
	LoadAddressListTask(AddressListManager manager)
	{
		this.manager = manager;
	}
	
	@Override
	public final void run()
	{
		try
		{
			String email = UserSession.getInstance().getUser().getEmail();
			List<Address> addresses = AddressListManager.service.addressList(email);
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(205, addresses));
		}
		catch (ServiceException e)
		{
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(4));
		}
	}
}
