/*
 * Handles replies posted to DiscountManager's internal handler. A goods detail under code 198 is
 * kept only when it has a non-empty goods id and at least one spec, and then the screen gets 199.
 * A coupon reply under code 208 either toasts and sends 209 on "success", or toasts the service
 * alert and sends 226.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.model.purchase.PurchaseGoodsDetail;
import com.vellerio.sns.util.PrefsHelper;

final class DiscountHandler extends Handler
{
	final DiscountManager manager;
	
	DiscountHandler(DiscountManager manager)
	{
		this.manager = manager;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		manager.handler.sendMessage(manager.handler.obtainMessage(1));
		
		switch (msg.what)
		{
			case 4:
			{
				manager.handler.sendMessage(manager.handler.obtainMessage(4));
			}
			break;
			
			case 198:
			{
				PurchaseGoodsDetail result = (PurchaseGoodsDetail) msg.obj;
				// For example, a detail whose goods id is "" is dropped: goodsDetail keeps its old
				// value and the screen receives only code 1.
				if (result != null && result.getGoods_id() != null && result.getGoods_id().length() != 0
						&& result.getSpecs().size() != 0)
				{
					DiscountManager.goodsDetail = result;
					manager.handler.sendMessage(manager.handler.obtainMessage(199));
				}
			}
			break;
			
			case 208:
			{
				ResultReturn result = (ResultReturn) msg.obj;
				if (result != null)
				{
					if ("success".equals(result.getResult()))
					{
						// The discount is stored only on "success". On a rejection the screen
						// drops the earlier one (code 226).
						DiscountManager.discount = result.getDiscount();
						// The accepted discount string fills the placeholder in the success
						// message.
						String alert = PrefsHelper.getContext().getResources().getString(R.string.pg_alert_user_coupon_success,
								result.getDiscount());
						Toast.makeText(PrefsHelper.getContext(), alert, Toast.LENGTH_SHORT).show();
		
						manager.handler.sendMessage(manager.handler.obtainMessage(209));
					}
					else
					{
						Toast.makeText(PrefsHelper.getContext(), result.getAlert(), Toast.LENGTH_SHORT).show();
						manager.handler.sendMessage(manager.handler.obtainMessage(226));
					}
					
				}
			}
			break;

			default:
			break;
		}
		
		super.handleMessage(msg);
	}
}
