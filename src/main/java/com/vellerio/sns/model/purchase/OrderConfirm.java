/*
 * Collects the values for confirming an order: order number and status, goods name, image,
 * specification, price, quantity, discount, shipping fee and amount, store name, address and
 * phone, plus extm fields that include a nested OrderDetailinfo. Every value but extm_info is a
 * string, so nothing is computed or checked here.
 */
package com.vellerio.sns.model.purchase;

import com.vellerio.sns.model.OrderDetailinfo;

import java.io.Serializable;

public class OrderConfirm implements Serializable {
	/**
	 * Fixed version ID for Java serialization; changing it makes previously written objects
	 * unreadable.
	 */
	private static final long serialVersionUID = 2230584193836574906L;
	private String discount;
	/**
	 * extm, extm_address and extm_info are three separate fields; setting one leaves the others as
	 * they were.
	 */
	private String extm;
	private String extm_address;
	/**
	 * For Java serialization of this class to succeed while this field is non-null,
	 * OrderDetailinfo must itself be serializable.
	 */
	private OrderDetailinfo extm_info;
	private String goods_name;
	private String image;
	/**
	 * Stored separately from price, quantity, discount and ship_fee; changing those through
	 * setters does not update this value.
	 */
	private String order_amount;
	private String order_sn;
	private String order_status;
	private String price;
	private String quantity;
	private String ship_fee;
	private String specification;
	private String store_address;
	private String store_name;
	private String store_tel;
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
	public String getGoods_name() {
		return goods_name;
	}
	public String getImage() {
		return image;
	}
	public String getOrder_amount() {
		return order_amount;
	}
	public String getOrder_sn() {
		return order_sn;
	}
	public String getOrder_status() {
		return order_status;
	}
	public String getPrice() {
		return price;
	}
	public String getQuantity() {
		return quantity;
	}
	public String getShip_fee() {
		return ship_fee;
	}
	public String getSpecification() {
		return specification;
	}
	public String getStore_address() {
		return store_address;
	}
	public String getStore_name() {
		return store_name;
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
	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}
	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public void setShip_fee(String ship_fee) {
		this.ship_fee = ship_fee;
	}
	public void setSpecification(String specification) {
		this.specification = specification;
	}
	public void setStore_address(String store_address) {
		this.store_address = store_address;
	}
	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
	public void setStore_tel(String store_tel) {
		this.store_tel = store_tel;
	}
	
}
