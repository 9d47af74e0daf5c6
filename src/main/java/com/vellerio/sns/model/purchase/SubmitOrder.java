/*
 * Carries three strings with plain accessors: a result, an order ID and an alert message.
 */
package com.vellerio.sns.model.purchase;

import java.io.Serializable;

public class SubmitOrder implements Serializable {
	private static final long serialVersionUID = -2392903964748681394L;
	/**
	 * result and alert are independent fields; nothing here sets one from the other.
	 */
	private String result;
	private String order_id;
	private String alert;
	public String getAlert() {
		return alert;
	}
	public String getOrder_id() {
		return order_id;
	}
	public String getResult() {
		return result;
	}
	public void setAlert(String alert) {
		this.alert = alert;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
}
