/*
 * Singleton that loads the signed-in user's addresses on a background thread. It keeps the last
 * loaded list in a static field for the screen to read after code 206.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import android.os.Handler;

import com.vellerio.sns.model.purchase.Address;
import com.vellerio.sns.service.purchase.PurchaseApi;
import com.vellerio.sns.service.purchase.PurchaseApiImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表管理类
 */
public final class AddressListManager
{
	static PurchaseApi service;

	private static AddressListManager instance;
	
	static List<Address> addressList;
	
	/**
	 * Created with the instance, so its replies run on the Looper of the thread that first calls
	 * getInstance.
	 */
	Handler internalHandler = new AddressListHandler(this);
		
	Handler handler;

	
	public static synchronized AddressListManager getInstance()
	{
		if (instance == null)
		{
			instance = new AddressListManager();
			service = new PurchaseApiImpl();
			addressList = new ArrayList<Address>();
		}
		
		return instance;
	}

	public static List<Address> getAddressList()
	{
		return addressList;
	}
	
	/**
	 * 设置主Handler
	 * @param handler	主Handler
	 */
	public final void setHandler(Handler handler)
	{
		this.handler = handler;
	}
	
	/**
	 * 加载地址管理表
	 */
	public final void loadAddressList()
	{
		// setHandler must have been called first, because code 0 is sent to the screen before the
		// load thread starts.
		handler.sendMessage(handler.obtainMessage(0));
		
		new Thread(new LoadAddressListTask(this)).start();
	}
}
