/*
 * Serializable holder for one ad's image, name, unit price and earned commission, all kept as
 * strings, with plain getters and setters. The four-argument constructor fills every field, and
 * the empty one leaves them all null.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * 广告model
 */
public class AdModel implements Serializable {
	/**
	 * A fixed version id keeps saved instances readable while the set of fields stays unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 广告图片<br>
	 * */
	private String adIimage;
	/**
	 * 广告名称<br>
	 * */
	private String adName;
	/**
	 * 单价<br>
	 * */
	private String adUnitPrice;
	/**
	 * 获得佣金<br>
	 * */
	private String adGetBrokerage;

	public AdModel() {

	}

	/**
	 * Arguments go in field order: image, name, unit price, commission.
	 */
	public AdModel(String adIimage, String adName, String adUnitPrice,
			String adGetBrokerage) {
		this.adIimage = adIimage;
		this.adName = adName;
		this.adUnitPrice = adUnitPrice;
		this.adGetBrokerage = adGetBrokerage;
	}

	public String getAdGetBrokerage() {
		return adGetBrokerage;
	}

	public String getAdIimage() {
		return adIimage;
	}

	public String getAdName() {
		return adName;
	}

	public String getAdUnitPrice() {
		return adUnitPrice;
	}

	public void setAdGetBrokerage(String adGetBrokerage) {
		this.adGetBrokerage = adGetBrokerage;
	}

	public void setAdIimage(String adIimage) {
		this.adIimage = adIimage;
	}

	public void setAdName(String adName) {
		this.adName = adName;
	}

	public void setAdUnitPrice(String adUnitPrice) {
		this.adUnitPrice = adUnitPrice;
	}
}
