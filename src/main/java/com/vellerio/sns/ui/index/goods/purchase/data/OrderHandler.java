/*
 * Handles replies posted to OrderManager's internal handler. A non-null order confirmation (203)
 * is stored in OrderManager.order and signalled as 204, and a submit reply (210) is passed to
 * handleSubmitResult. A ResultReturn under 226 is forwarded as 227 when its result is "success" in
 * any letter case, and otherwise shown as a long toast.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.model.purchase.BesureOrder;
import com.vellerio.sns.model.purchase.SubmitOrder;
import com.vellerio.sns.util.PrefsHelper;

final class OrderHandler extends Handler
{
	final OrderManager manager;
	
	OrderHandler(OrderManager manager)
	{
		this.manager = manager;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		// Code 1 is sent before every reply, whatever its code or content.
		manager.handler.sendMessage(manager.handler.obtainMessage(1));
		
		switch (msg.what)
		{
			case 4:
			{
				manager.handler.sendMessage(manager.handler.obtainMessage(4));
			}
			break;
			
			case 203:
			{
				BesureOrder result = (BesureOrder) msg.obj;
				if (result != null)
				{
					OrderManager.order = result;
					manager.handler.sendMessage(manager.handler.obtainMessage(204));
				}
			}
			break;
			
			case 210:
			{
				SubmitOrder result = (SubmitOrder) msg.obj;
				manager.handleSubmitResult(result);
			}
			break;
						
			case 226:
			{
				ResultReturn result = (ResultReturn) msg.obj;	
				if (result != null)
				{
					if (!result.getResult().equalsIgnoreCase("success"))
					{
						Toast.makeText(PrefsHelper.getContext(), result.getAlert(), Toast.LENGTH_LONG).show();
					}			
					else
					{
						manager.handler.sendMessage(manager.handler.obtainMessage(227, result));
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
