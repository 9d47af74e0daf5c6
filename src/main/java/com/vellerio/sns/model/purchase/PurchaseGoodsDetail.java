/*
 * Holds the purchase options for one product: goods and payment IDs, a spec count, the spec names,
 * the list of GoodsProperty combinations and two flat string lists named all_spec1 and all_spec2.
 * The lists are stored and returned by reference, so edits through a getter change this object.
 */
package com.vellerio.sns.model.purchase;

import java.io.Serializable;
import java.util.List;

public class PurchaseGoodsDetail implements Serializable {
	private static final long serialVersionUID = 5316064658064918818L;
	private String goods_id;
	private String payment_id;
	/**
	 * A string that is not checked against the size of spec_name or of either all_spec list.
	 */
	private String spec_qty;
	private List<String> spec_name;
	
	private List<GoodsProperty> specs;
	
	private List<String> all_spec1;
	private List<String> all_spec2;
	
	
	public List<String> getAll_spec1() {
		return all_spec1;
	}
	public List<String> getAll_spec2() {
		return all_spec2;
	}
	public String getGoods_id() {
		return goods_id;
	}
	public String getPayment_id() {
		return payment_id;
	}
	public List<String> getSpec_name() {
		return spec_name;
	}
	public String getSpec_qty() {
		return spec_qty;
	}
	public List<GoodsProperty> getSpecs() {
		return specs;
	}
	public void setAll_spec1(List<String> all_spec1) {
		this.all_spec1 = all_spec1;
	}
	public void setAll_spec2(List<String> all_spec2) {
		this.all_spec2 = all_spec2;
	}
	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}
	public void setPayment_id(String payment_id) {
		this.payment_id = payment_id;
	}
	public void setSpec_name(List<String> spec_name) {
		this.spec_name = spec_name;
	}
	public void setSpec_qty(String spec_qty) {
		this.spec_qty = spec_qty;
	}
	public void setSpecs(List<GoodsProperty> specs) {
		this.specs = specs;
	}
	
}
