/*
 * Describes one spec_1 value of a product with its own spec ID, price and stock, plus a list of
 * GoodsPropertyDetail entries that each carry their own ID, price and stock.
 */
package com.vellerio.sns.model.purchase;

import java.io.Serializable;
import java.util.List;

public class GoodsProperty implements Serializable {
	private static final long serialVersionUID = -3874777845106171466L;
	private String spec_id;
	private String price;
	private String stock;
	private String spec_1;
	/**
	 * Held by reference: getSpec_2 returns the same list, so a caller that edits it changes this
	 * object. It is null until setSpec_2 is called.
	 */
	private List<GoodsPropertyDetail> spec_2;
	public String getPrice() {
		return price;
	}
	public String getSpec_1() {
		return spec_1;
	}
	public List<GoodsPropertyDetail> getSpec_2() {
		return spec_2;
	}
	public String getSpec_id() {
		return spec_id;
	}
	public String getStock() {
		return stock;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setSpec_1(String spec_1) {
		this.spec_1 = spec_1;
	}
	public void setSpec_2(List<GoodsPropertyDetail> spec_2) {
		this.spec_2 = spec_2;
	}
	public void setSpec_id(String spec_id) {
		this.spec_id = spec_id;
	}
	public void setStock(String stock) {
		this.stock = stock;
	}
	
}
