/*
 * Singleton that deletes an address on a background thread. deleteAddress sends code 0 to the
 * screen's handler and starts a task whose reply is handled by DeleteAddressHandler.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import android.os.Handler;

import com.vellerio.sns.service.purchase.AddressApi;
import com.vellerio.sns.service.purchase.AddressApiImpl;

/**
 * 删除地址管理类
 */
public final class DeleteAddressManager
{
	static AddressApi service;

	private static DeleteAddressManager instance;
	
	/**
	 * Bound to the Looper of the thread that first calls getInstance, which is where the reply
	 * toasts are shown.
	 */
	Handler internalHandler = new DeleteAddressHandler(this);
	
	Handler handler;
	
	public static synchronized DeleteAddressManager getInstance()
	{
		if (instance == null)
		{
			instance = new DeleteAddressManager();
			service = new AddressApiImpl();
		}
		
		return instance;
	}
	
	/**
	 * 设置主Handler
	 * @param handler	主Handler
	 */
	public final void setHandler(Handler handler)
	{
		this.handler = handler;
	}
	
	public final void deleteAddress(String addr_id)
	{
		handler.sendMessage(handler.obtainMessage(0));
		
		new Thread(new DeleteAddressTask(this, addr_id)).start();
	}
}
