/*
 * Carries the outcome of a request as three strings: result, discount and alert. The discount is
 * text and must be parsed before it is used in arithmetic.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * 请求返回实体类
 * 
 */
public class ResultReturn implements Serializable {

	private static final long serialVersionUID = -3737413132353044247L;

	private String result;
	private String discount;
	private String alert;

	public String getAlert() {
		return alert;
	}

	public String getDiscount() {
		return discount;
	}

	public String getResult() {
		return result;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
