/*
 * Singleton that starts order confirmation, submission and cancellation on new threads, and keeps
 * the last confirmed order and submitted order id in static fields. Each action sends code 0 to
 * the screen's handler before its thread starts, so setHandler must be called first. Replies come
 * back through OrderHandler, which stores results or calls handleSubmitResult.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import android.os.Handler;
import android.widget.Toast;

import com.vellerio.sns.model.purchase.BesureOrder;
import com.vellerio.sns.model.purchase.SubmitOrder;
import com.vellerio.sns.service.purchase.PurchaseApi;
import com.vellerio.sns.service.purchase.PurchaseApiImpl;
import com.vellerio.sns.util.PrefsHelper;

/**
 * 订单管理类
 */
public final class OrderManager
{
	static PurchaseApi service;

	private static OrderManager instance;
	
	static BesureOrder order;
	
	/**
	 * Starts empty and is replaced only when a submit reply is not "error".
	 */
	private static String orderId;
	
	Handler internalHandler = new OrderHandler(this);
		
	Handler handler;

	
	public static synchronized OrderManager getInstance()
	{
		if (instance == null)
		{
			instance = new OrderManager();
			service = new PurchaseApiImpl();
			order = new BesureOrder();
			orderId = "";
		}
		
		return instance;
	}

	public static BesureOrder getOrder()
	{
		return order;
	}
	
	public static String getOrderId()
	{
		return orderId;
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
	 * Any result other than exactly "error" counts as accepted: its order id is stored and the
	 * screen gets 211, so getOrderId should be read only after that code. A null result does
	 * nothing.
	 */
	protected final void handleSubmitResult(SubmitOrder result)
	{
		if (result != null)
		{
			if ("error".equals(result.getResult()))
			{
				Toast.makeText(PrefsHelper.getContext(), result.getAlert(), Toast.LENGTH_SHORT).show();
			}
			else
			{
				orderId = result.getOrder_id();
				handler.sendMessage(handler.obtainMessage(211));
			}
		}
	}
	
	/**
	 * The parameter hides the static orderId; it only goes to the task and leaves the stored id
	 * unchanged.
	 */
	public final void cancelOrder(final String orderId)
	{
		handler.sendMessage(handler.obtainMessage(0));
		
		new Thread(new CancelOrderTask(this, orderId)).start();
	}
	
	/**
	 * 订单信息确认
	 * @param quantity	商品数量
	 * @param goodsId	商品Id
	 * @param addressId	地址Id
	 */
	public final void confirmOrder(final String quantity, final String goodsId, final String addressId)
	{
		handler.sendMessage(handler.obtainMessage(0));
		
		new Thread(new ConfirmOrderTask(this, quantity, goodsId, addressId)).start();
	}
	
	/**
	 * 提交订单
	 * @param specId 规格Id
	 * @param quantity 商品数量
	 * @param addressId 地址Id
	 * @param shippingId 配送方式Id
	 * @param couponCode 优惠券号
	 */
	public final void submitOrder(final String specId, final String quantity, final String addressId, final String shippingId, final String couponCode)
	{
		handler.sendMessage(handler.obtainMessage(0));
		
		new Thread(new SubmitOrderTask(this, specId, quantity, addressId, shippingId, couponCode)).start();
	}
}
