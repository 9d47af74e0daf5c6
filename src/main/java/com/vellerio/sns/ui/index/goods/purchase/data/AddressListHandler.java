/*
 * Handles replies posted to AddressListManager's internal handler. A non-null address list under
 * code 205 replaces the shared static list and the screen gets 206, while code 4 is forwarded as
 * 4.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.purchase.Address;

import java.util.List;

final class AddressListHandler extends Handler
{
	final AddressListManager manager;
	
	AddressListHandler(AddressListManager manager)
	{
		this.manager = manager;
	}
	
	@SuppressWarnings("unchecked")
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
			
			case 205:
			{
				List<Address> addresses = (List<Address>) msg.obj;
				// A null list leaves the previous list in place, and the screen receives only code
				// 1.
				if (addresses != null)
				{
					AddressListManager.addressList = addresses;
					manager.handler.sendMessage(manager.handler.obtainMessage(206));
				}
			}
			break;
			
			default:
			break;
		}
		
		super.handleMessage(msg);
	}
}
