/*
 * Describes one line item of an order: name, image, price, quantity, specification and a record
 * id, all as strings. Order keeps a list of these in goods_list.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

public class OrderGoods implements Serializable {

	private static final long serialVersionUID = -8262476014056636250L;
	/**
	 * 商品的信息类
	 */
	private String goods_name;

	/**
	 * price and quantity are text, so a line total needs both parsed first; for example "12.50"
	 * and "2" give 25.00.
	 */
	private String price;

	private String quantity;

	private String rec_id;
	private String specification;
	private String goods_image;

	public OrderGoods() {
		super();
	}

	/**
	 * goods_image is the second argument although it is the last field, and rec_id comes last.
	 * Positional callers must follow this order.
	 */
	public OrderGoods(String goods_name, String goods_image, String price,
			String quantity, String specification, String rec_id) {
		super();
		this.goods_name = goods_name;
		this.goods_image = goods_image;
		this.price = price;
		this.quantity = quantity;
		this.specification = specification;
		this.rec_id = rec_id;
	}

	public String getGoods_image() {
		return goods_image;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getPrice() {
		return price;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getRec_id() {
		return rec_id;
	}

	public String getSpecification() {
		return specification;
	}

	public void setGoods_image(String goods_image) {
		this.goods_image = goods_image;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setRec_id(String rec_id) {
		this.rec_id = rec_id;
	}

	public void setSpecification(String specification) {
		this.specification = specification;
	}

}
