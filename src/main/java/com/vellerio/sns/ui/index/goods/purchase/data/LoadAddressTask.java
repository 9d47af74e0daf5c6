/*
 * Background job that fetches the editable form of one address by id. It posts it to
 * AddressManager's internal handler as code 219, or code 4 on ServiceException, and unlike the add
 * job it sends no email.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import com.vellerio.sns.model.purchase.EditAddress;
import com.vellerio.sns.service.exception.ServiceException;

final class LoadAddressTask implements Runnable
{
	final AddressManager manager;
	
	private final String addrId;
	
	LoadAddressTask(AddressManager manager, String addrId)
	{
		this.manager = manager;
		this.addrId = addrId;
	}

	@Override
	public final void run()
	{
		try
		{
			EditAddress address = AddressManager.service.editAddress(addrId);
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(219, address));
		}
		catch (ServiceException e)
		{
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(4));
		}
	}
}
