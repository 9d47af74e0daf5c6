package com.vellerio.sns.ui.index.goods.purchase.data;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;

/**
 * Sends spec id, coupon and amount to useCoupon on a worker thread. Code 208 carries the result,
 * and code 4 a ServiceException.
 */
final class ApplyDiscountTask implements Runnable
{
	final DiscountManager manager;
	
	private final String specId;
	
	private final String couponId;

	private final String amount;
	
	ApplyDiscountTask(DiscountManager manager, String specId, String couponId, String amount)
	{
		this.manager = manager;
		this.specId = specId;
		this.couponId = couponId;
		this.amount = amount;
	}
	
	@Override
	public final void run()
	{
		try
		{
			ResultReturn result = DiscountManager.service.useCoupon(specId, couponId, amount);
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(208, result));
		}
		catch (ServiceException e)
		{
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(4));
		}
	}
}
