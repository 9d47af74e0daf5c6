/*
 * Holds one spec_2 entry with its own spec_id, price and stock strings. Nothing here links it back
 * to a GoodsProperty or checks that its values agree with that parent's.
 */
package com.vellerio.sns.model.purchase;

import java.io.Serializable;

public class GoodsPropertyDetail implements Serializable {
	private static final long serialVersionUID = -1228812497299120547L;
	private String spec_id;
	private String spec_2;
	private String price;
	private String stock;
	public String getPrice() {
		return price;
	}
	public String getSpec_2() {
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
	public void setSpec_2(String spec_2) {
		this.spec_2 = spec_2;
	}
	public void setSpec_id(String spec_id) {
		this.spec_id = spec_id;
	}
	public void setStock(String stock) {
		this.stock = stock;
	}
	
}
