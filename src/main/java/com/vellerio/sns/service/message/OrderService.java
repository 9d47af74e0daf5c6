/*
 * Declares order lookup, listing, confirmation and payment; implementations return null on
 * failure.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.Order;
import com.vellerio.sns.model.OrderDetail;
import com.vellerio.sns.model.OrderPayReturn;
import com.vellerio.sns.model.purchase.OrderConfirm;

import java.util.List;

/**
 * 订单业务接口类。
 */
public interface OrderService {
	
	/**
	 * 获取订单详情
	 * @param orderId
	 * @return
	 */
	OrderDetail getOrderDetail(String orderId);
	
	
	/**
	 * Unlike every other parameter in these services, payment_id is an int.
	 */
	OrderPayReturn payOrder(String order_id, String email, String password, int payment_id);
	
	List<Order> getOrders(String email, String type, String lastId);

	OrderConfirm getOrderConfirm(String order_id);
	
}
