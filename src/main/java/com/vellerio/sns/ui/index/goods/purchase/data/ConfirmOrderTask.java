package com.vellerio.sns.ui.index.goods.purchase.data;

import com.vellerio.sns.model.purchase.BesureOrder;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.util.UserSession;

/**
 * Confirms the order for the session user's email on a worker thread. Code 203 carries the order,
 * and code 4 a ServiceException.
 */
final class ConfirmOrderTask implements Runnable
{
	final OrderManager manager;
	
	private final String goodsId;
	
	private final String quantity;
	
	private final String remark;
	
	ConfirmOrderTask(OrderManager manager, String goodsId, String quantity, String remark)
	{
		this.manager = manager;
		this.goodsId = goodsId;
		this.quantity = quantity;
		this.remark = remark;
	}
	
	@Override
	public final void run()
	{
		try
		{
			String email = UserSession.getInstance().getUser().getEmail();
			// The constructor's fourth argument, held as remark, is sent as the last parameter of
			// besureOrder.
			BesureOrder result = OrderManager.service.besureOrder(goodsId, quantity, email, remark);
			
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(203, result));
		}
		catch (ServiceException e)
		{
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(4));
		}
	}
}
