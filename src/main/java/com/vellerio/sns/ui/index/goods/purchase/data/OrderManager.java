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
	 * Stays empty until a submit result other than "error" arrives.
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
	 * Called on the internal handler's thread. A null result does nothing, and only the exact
	 * result "error" shows the alert. Any other value, null included, stores the order id and
	 * sends code 211.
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
	
	public final void loadOrder(final String orderId)
	{
		handler.sendMessage(handler.obtainMessage(0));
		
		new Thread(new OrderQueryTask(this, orderId)).start();
	}
	
	/**
	 * 订单信息确认
	 * @param goodId	商品Id
	 * @param amount	商品数量
	 * @param couponId	优惠券Id
	 */
	public final void confirmOrder(final String goodId, final String amount, final String couponId)
	{
		// couponId is passed as the task's fourth argument, which reaches besureOrder as its last
		// parameter.
		handler.sendMessage(handler.obtainMessage(0));
		
		new Thread(new ConfirmOrderTask(this, goodId, amount, couponId)).start();
	}
	
	/**
	 * 提交订单
	 * @param phone 电话
	 * @param addr  地址
	 * @param receiver 收件人
	 * @param remark 备注
	 * @param order_id 订单
	 */
	public final void submitOrder(final String phone, final String addr, final String receiver, final String remark, final String order_id)
	{
		// setHandler must come first. Code 0 is sent before the submit starts.
		handler.sendMessage(handler.obtainMessage(0));
		
		new Thread(new SubmitOrderTask(this, phone, addr, receiver, remark, order_id)).start();
	}
}
