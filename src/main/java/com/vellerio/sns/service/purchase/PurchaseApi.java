package com.vellerio.sns.service.purchase;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.model.purchase.Address;
import com.vellerio.sns.model.purchase.BesureOrder;
import com.vellerio.sns.model.purchase.PurchaseGoodsDetail;

import java.util.List;

/**
 * Shopping-flow calls. Every method in PurchaseApiImpl returns null when the request yields
 * nothing, so callers must null-check each result before use. Quantities and ids travel as
 * strings.
 */
public interface PurchaseApi {
	/**
	 * 确认交易
	 * 
	 * @param quantitly 数量
	 * @param id
	 * @param email 邮箱
	 * @param addr_id 地址ID
	 * @return
	 */
	BesureOrder besureOrder(String quantitly, String id, String email, String addr_id);
	
	/**
	 * 获取收货地址列表
	 * 
	 * @param email
	 * @return List
	 */
	List<Address> addressList(String email);
	
	/**
	 * 提交订单
	 * 
	 * @param spec_id
	 * @param quantitly
	 * @param addr_id
	 * @param shipping_id
	 * @param buyer_email
	 * @param coupon_sn
	 * @return
	 */
	com.vellerio.sns.model.purchase.SubmitOrder submitOrder(String spec_id, String quantitly,
			String addr_id, String shipping_id, String buyer_email, String coupon_sn);
	
	/**
	 * 取消订单
	 * 
	 * @param order_id 订单ID
	 * @param email 邮箱
	 * @return
	 */
	ResultReturn cancelOrder(String order_id, String email);
	/**
	 * 修改当前订单使用的红包
	 * 
	 * @param spec_id
	 * @param coupon_sn
	 * @param quantitly
	 * @return
	 */
	ResultReturn useCoupon(String spec_id, String coupon_sn, String quantitly);
	/**
	 * 商品详情
	 * 
	 * @param id
	 * @return
	 */
	PurchaseGoodsDetail goodsView(String id);
}
