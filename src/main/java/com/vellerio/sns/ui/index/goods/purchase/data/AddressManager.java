/*
 * Singleton that starts address load, add and update jobs on new threads and exposes their last
 * results through static getters. Each job reports to internalHandler, which copies the result
 * into newAddress, editAddress or updatedAddress and then signals the screen's handler. The screen
 * should therefore read a getter only after the matching follow-up code.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import android.os.Handler;

import com.vellerio.sns.model.purchase.Address;
import com.vellerio.sns.model.purchase.EditAddress;
import com.vellerio.sns.service.purchase.AddressApi;
import com.vellerio.sns.service.purchase.AddressApiImpl;

/**
 * 地址管理类
 */
public final class AddressManager
{
	static AddressApi service;

	private static AddressManager instance;
	
	static Address newAddress;
	
	static EditAddress editAddress;
	
	static Address updatedAddress;
	
	Handler internalHandler = new AddressHandler(this);
		
	Handler handler;

	
	public static synchronized AddressManager getInstance()
	{
		if (instance == null)
		{
			// The service and the three result fields are set only on first creation; before that
			// the static getters return null.
			instance = new AddressManager();
			service = new AddressApiImpl();
			newAddress = new Address();
			updatedAddress = new Address();
			editAddress = new EditAddress();
		}
		
		return instance;
	}

	public static Address getNewAddress()
	{
		return newAddress;
	}
	
	public static EditAddress getEditAddress()
	{
		return editAddress;
	}
	
	public static Address getUpdatedAddress()
	{
		return updatedAddress;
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
	 * 加载地址编辑内容
	 * @param addr_id	地址ID
	 */
	public final void loadAddress(final String addr_id)
	{
		// Each public action sends code 0 to the screen's handler before starting its thread, so
		// setHandler must be called first.
		handler.sendMessage(handler.obtainMessage(0));
		
		new Thread(new LoadAddressTask(this, addr_id)).start();
	}
	
	/**
	 * 添加地址
	 * @param phone		电话
	 * @param address	地址
	 * @param name		收件人名字
	 * @param city		市
	 */
	public final void addAddress(final String phone, final String address, final String name, final String city)
	{
		handler.sendMessage(handler.obtainMessage(0));
		
		new Thread(new AddAddressTask(this, phone, address, name, city)).start();
	}
	
	public final void updateAddress(String addr_id, String phone, String address, String name, String city)
	{
		handler.sendMessage(handler.obtainMessage(0));
		
		new Thread(new UpdateAddressTask(this, addr_id, phone, address, name, city)).start();
	}
}
