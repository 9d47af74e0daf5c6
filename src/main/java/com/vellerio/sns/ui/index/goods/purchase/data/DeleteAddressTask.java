/*
 * Background job that deletes one address for the signed-in user's email. It posts the
 * ResultReturn to the manager's internal handler as code 223, or code 4 when a ServiceException is
 * thrown.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.util.UserSession;

final class DeleteAddressTask implements Runnable
{
	final DeleteAddressManager manager;
	
	private final String addrId;
	
	DeleteAddressTask(DeleteAddressManager manager, String addrId)
	{
		this.manager = manager;
		this.addrId = addrId;
	}
	
	@Override
	public final void run()
	{
		try
		{
			String email = UserSession.getInstance().getUser().getEmail();
			// The address id comes before the email in this service call.
			ResultReturn result = DeleteAddressManager.service.deleteAddress(addrId, email);
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(223, result));
		}
		catch (ServiceException e)
		{
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(4));
		}
	}
}
