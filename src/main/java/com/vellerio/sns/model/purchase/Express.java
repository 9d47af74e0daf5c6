/*
 * Describes one shipping option: its ID, name and cost, each as a string.
 */
package com.vellerio.sns.model.purchase;

import java.io.Serializable;

public class Express implements Serializable {
	private static final long serialVersionUID = -140710245527969091L;
	/**
	 * Cost is a string, so any total that includes it needs parsing by the caller; no number
	 * format is enforced here.
	 */
	private String cost;
	private String shipping_id;
	private String shipping_name;
	public String getCost() {
		return cost;
	}
	public String getShipping_id() {
		return shipping_id;
	}
	public String getShipping_name() {
		return shipping_name;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	public void setShipping_id(String shipping_id) {
		this.shipping_id = shipping_id;
	}
	public void setShipping_name(String shipping_name) {
		this.shipping_name = shipping_name;
	}
	
}
