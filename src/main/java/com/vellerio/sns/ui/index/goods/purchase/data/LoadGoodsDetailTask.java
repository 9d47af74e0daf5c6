/*
 * Background job that fetches a goods detail by id from the purchase service. It posts it to
 * DiscountManager's internal handler as code 198, where it is validated, or code 4 on
 * ServiceException.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import com.vellerio.sns.model.purchase.PurchaseGoodsDetail;
import com.vellerio.sns.service.exception.ServiceException;

final class LoadGoodsDetailTask implements Runnable
{
	final DiscountManager manager;
	
	private final String goodsId;
	
	LoadGoodsDetailTask(DiscountManager manager, String goodsId)
	{
		this.manager = manager;
		this.goodsId = goodsId;
	}
	
	@Override
	public final void run()
	{
		try
		{
			PurchaseGoodsDetail result = DiscountManager.service.goodsView(goodsId);
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(198, result));
		}
		catch (ServiceException e)
		{
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(4));
		}
	}
}
