/*
 * Carries the cost and delivery details of an order as strings, with one nested OrderDetailinfo
 * object under extm_info. Only the implicit no-argument constructor exists, so instances start
 * empty and are filled field by field through the setters.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

public class OrderDetail implements Serializable {

	private static final long serialVersionUID = -4472502960535943283L;
	private String extm; 
	private String payment_id;
	/**
	 * order_amount, discount and ship_fee are money values kept as text. Arithmetic on them needs
	 * parsing first, and a null or non-numeric value fails that parsing.
	 */
	private String order_amount;
	private String discount;
	private String extm_address;
	/**
	 * Serializing an OrderDetail also serializes this nested object, which works only when
	 * OrderDetailinfo is serializable too.
	 */
	private OrderDetailinfo  extm_info;
	private String store_address;
	private String store_tel;
	private String ship_fee;
	public String getDiscount() {
		return discount;
	}
	public String getExtm() {
		return extm;
	}
	public String getExtm_address() {
		return extm_address;
	}
	public OrderDetailinfo getExtm_info() {
		return extm_info;
	}
	public String getOrder_amount() {
		return order_amount;
	}
	public String getPayment_id() {
		return payment_id;
	}
	public String getShip_fee() {
		return ship_fee;
	}
	public String getStore_address() {
		return store_address;
	}
	public String getStore_tel() {
		return store_tel;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setExtm(String extm) {
		this.extm = extm;
	}
	public void setExtm_address(String extm_address) {
		this.extm_address = extm_address;
	}
	public void setExtm_info(OrderDetailinfo extm_info) {
		this.extm_info = extm_info;
	}
	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}
	public void setPayment_id(String payment_id) {
		this.payment_id = payment_id;
	}
	public void setShip_fee(String ship_fee) {
		this.ship_fee = ship_fee;
	}
	public void setStore_address(String store_address) {
		this.store_address = store_address;
	}
	public void setStore_tel(String store_tel) {
		this.store_tel = store_tel;
	}
	
	

}
