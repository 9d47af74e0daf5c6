/*
 * Receives the results that address tasks post to AddressManager's internal handler and stores
 * each non-null result in one of AddressManager's static fields. It then tells the screen's
 * handler through a follow-up code: 219 becomes 220, 214 becomes 215 and 221 becomes 222, while 4
 * is passed on as 4.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.purchase.Address;
import com.vellerio.sns.model.purchase.EditAddress;

final class AddressHandler extends Handler
{
	final AddressManager manager;
	
	AddressHandler(AddressManager manager)
	{
		this.manager = manager;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		// Code 1 goes to the screen first for every message, including errors and null results,
		// before any result code.
		manager.handler.sendMessage(manager.handler.obtainMessage(1));
		
		switch (msg.what)
		{
			case 4:
			{
				manager.handler.sendMessage(manager.handler.obtainMessage(4));
			}
			break;
			
			case 219:
			{
				EditAddress address = (EditAddress) msg.obj;
				if (address != null)
				{
					AddressManager.editAddress = address;
					manager.handler.sendMessage(manager.handler.obtainMessage(220));
				}
			}
			break;
			
			case 214:
			{
				Address address = (Address) msg.obj;
				if (address != null)
				{
					AddressManager.newAddress = address;
					manager.handler.sendMessage(manager.handler.obtainMessage(215));
				}
			}
			break;
			
			case 221:
			{
				Address address = (Address) msg.obj;
				if (address != null)
				{
					AddressManager.updatedAddress = address;
					manager.handler.sendMessage(manager.handler.obtainMessage(222));
				}
			}
			
			default:
			break;
		}
		
		super.handleMessage(msg);
	}
}
