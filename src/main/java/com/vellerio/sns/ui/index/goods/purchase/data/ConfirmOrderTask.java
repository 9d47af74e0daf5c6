/*
 * Background job that confirms an order for the signed-in user's email. It posts the BesureOrder
 * result to OrderManager's internal handler as code 203, or code 4 when a ServiceException is
 * thrown.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import com.vellerio.sns.model.purchase.BesureOrder;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.util.UserSession;

final class ConfirmOrderTask implements Runnable
{
	final OrderManager manager;
	
	private final String goodsId;
	
	private final String quantity;
	
	private final String addressId;
	
	/**
	 * Takes quantity before goodsId, matching the argument order of OrderManager.confirmOrder and
	 * of the service call.
	 */
	ConfirmOrderTask(OrderManager manager, String quantity, String goodsId, String addressId)
	{
		this.manager = manager;
		this.goodsId = goodsId;
		this.quantity = quantity;
		this.addressId = addressId;
	}
	
	@Override
	public final void run()
	{
		try
		{
			String email = UserSession.getInstance().getUser().getEmail();
			BesureOrder result = OrderManager.service.besureOrder(quantity, goodsId, email, addressId);
			
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(203, result));
		}
		catch (ServiceException e)
		{
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(4));
		}
	}
}
