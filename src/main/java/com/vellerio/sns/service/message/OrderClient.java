/*
 * Sends order queries and payment requests through the inherited request and returns the
 * deserialized replies. Each method puts its arguments into a LinkedHashMap in a fixed key order
 * and passes a type token for the expected result; when there is no network, a timeout or a bad
 * reply, the method returns null.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.Order;
import com.vellerio.sns.model.OrderDetail;
import com.vellerio.sns.model.OrderPayReturn;
import com.vellerio.sns.model.purchase.OrderConfirm;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单业务实现类。
 */
public final class OrderClient extends ApiClient implements OrderService {
	
	@SuppressWarnings("unchecked")
	@Override
	public OrderDetail getOrderDetail(String orderId) {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("orderId", orderId);
		// The token must be a TypeToken<OrderDetail> subclass, because request's cast is unchecked
		// and a mismatch would only fail at the cast below.
		final Object resultObj = request("orderView", new OrderDetailTypeToken(this), params);
		return resultObj != null ? (OrderDetail)resultObj : null;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public OrderPayReturn payOrder(String order_id, String email,
			String password, int payment_id) {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("order_id", order_id);
		params.put("email", email);
		params.put("password", password);
		// payment_id is the only non-String value in these requests, and it is autoboxed to
		// Integer in the map.
		params.put("payment_id", payment_id);
		final Object resultObj = request("gotoPayMobile", new OrderPayReturnTypeToken(this), params);
		return resultObj != null ? (OrderPayReturn)resultObj : null;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Order> getOrders(String email, String type, String lastId) {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("email", email);
		params.put("type", type);
		params.put("last_id", lastId);
		final Object resultObj = request("orderList", new OrderListType(this), params);
		// The cast is unchecked; the elements are Order only because OrderListType gives Gson that
		// element type.
		return resultObj != null ? (List<Order>)resultObj : null;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public OrderConfirm getOrderConfirm(String order_id){
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("order_id", order_id);
		final Object resultObj = request("orderConfirm", new OrderConfirmTypeToken(this), params);
		return resultObj != null ? (OrderConfirm)resultObj : null;
	}
}
