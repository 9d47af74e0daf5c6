/*
 * Describes one order with its identifiers, seller, status text and the OrderGoods items it
 * contains. Every field except the item list is a string. Java serialization of an Order succeeds
 * only if the List implementation passed in is itself serializable.
 */
package com.vellerio.sns.model;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {

	private static final long serialVersionUID = -1877985786143314005L;
	private String order_id;
	private String order_sn;
	private String status;
	private String seller_name;
	private String result;

	public Order() {
		super();
	}

	/**
	 * The parameter order differs from the field order: seller_name comes second and order_sn
	 * third, so positional calls must follow this signature, not the field layout.
	 */
	public Order(String order_id, String seller_name, String order_sn,
			String status, List<OrderGoods> goods_list) {
		super();
		this.order_id = order_id;
		this.seller_name = seller_name;
		this.order_sn = order_sn;
		this.status = status;
		// The list is stored by reference, so later changes to the caller's list show up in this
		// order.
		this.goods_list = goods_list;
	}

	// 订单的商品列表
	private List<OrderGoods> goods_list;

	public List<OrderGoods> getGoods_list() {
		return goods_list;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public String getSeller_name() {
		return seller_name;
	}

	public String getStatus() {
		return status;
	}

	public void setGoods_list(List<OrderGoods> goods_list) {
		this.goods_list = goods_list;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public void setSeller_name(String seller_name) {
		this.seller_name = seller_name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
