/*
 * Singleton that loads a goods detail and applies a coupon on background threads. It holds the
 * last accepted detail and discount in static fields for the screen to read. DiscountHandler
 * updates those fields before it signals 199 or 209.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import android.os.Handler;

import com.vellerio.sns.model.purchase.PurchaseGoodsDetail;
import com.vellerio.sns.service.purchase.PurchaseApi;
import com.vellerio.sns.service.purchase.PurchaseApiImpl;

/**
 * 优惠券管理类
 */
public final class DiscountManager
{
	static PurchaseApi service;

	private static DiscountManager instance;
	
	static PurchaseGoodsDetail goodsDetail;
	
	static String discount;
	
	Handler internalHandler = new DiscountHandler(this);
		
	Handler handler;

	
	public static synchronized DiscountManager getInstance()
	{
		if (instance == null)
		{
			instance = new DiscountManager();
			service = new PurchaseApiImpl();
			goodsDetail = new PurchaseGoodsDetail();
			
			// Starts at "0", so getDiscountValue returns 0.0 before any coupon is accepted.
			discount = "0";
		}
		
		return instance;
	}

	public static PurchaseGoodsDetail getGoodsDetail()
	{
		return goodsDetail;
	}
	
	public static double getDiscountValue()
	{
		// Parses the stored string on each call; for example, "12.5" gives 12.5. A non-numeric
		// discount makes Double.valueOf throw NumberFormatException, and a null one (before
		// getInstance) throws as well.
		return Double.valueOf(discount);
	}
	
	/**
	 * 优惠额归为0
	 */
	public static void resetDiscount()
	{
		discount = "0";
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
	 * 获取商品信息
	 * @param goodsId 商品Id
	 */
	public final void loadGoodsDetail(final String goodsId)
	{
		handler.sendMessage(handler.obtainMessage(0));
		
		new Thread(new LoadGoodsDetailTask(this, goodsId)).start();
	}
	
	/**
	 * 添加优惠券
	 * @param specId	规格Id
	 * @param couponId	优惠券Id
	 * @param amount	数量
	 */
	public final void applyDiscount(final String specId, final String couponId, final String amount)
	{
		handler.sendMessage(handler.obtainMessage(0));
		
		new Thread(new ApplyDiscountTask(this, specId, couponId, amount)).start();
	}
}
