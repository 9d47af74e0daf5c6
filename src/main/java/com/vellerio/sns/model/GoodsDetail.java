/*
 * Serializable product-detail record. It combines the poster's uid, name and face, a merchant
 * phone, a target link, ids for the item, banner and goods, a money value, cover, title, content,
 * creation time, a count and a nested GoodsAdvert. Only the implicit constructor exists, so every
 * field starts null. The nested advert must itself be serializable for the whole object to
 * serialize, and GoodsAdvert is.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * 商品详情
 */
public class GoodsDetail implements Serializable {
	private static final long serialVersionUID = 7784971671708471057L;
	private String merchantTel;
	private String toUrl;
	private String uid;
	private String userName;
	private String userFace;
	private String id;
	private String bannerid;
	/**
	 * Money and count are stored as text, so any arithmetic needs parsing first.
	 */
	private String monery;
	private String goods_id;
	private String cover;
	private String title;//海报名称
	private String content;

	private String cTime;

	/**
	 * Holds the reference passed to setAdvert, so changes made to that object later show through
	 * getAdvert.
	 */
	private GoodsAdvert advert;

	private String count;

	public GoodsAdvert getAdvert() {
		return advert;
	}

	public String getBannerid() {
		return bannerid;
	}

	public String getContent() {
		return content;
	}

	public String getCount() {
		return count;
	}

	public String getCover() {
		return cover;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getId() {
		return id;
	}

	public String getMerchantTel() {
		return merchantTel;
	}

	public String getMonery() {
		return monery;
	}

	public String getTitle() {
		return title;
	}

	public String getToUrl() {
		return toUrl;
	}

	public String getUid() {
		return uid;
	}

	public String getUserFace() {
		return userFace;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * The accessors keep the lower-case c of cTime: getcTime and setcTime.
	 */
	public String getcTime() {
		return cTime;
	}

	public void setAdvert(GoodsAdvert advert) {
		this.advert = advert;
	}

	public void setBannerid(String bannerid) {
		this.bannerid = bannerid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMerchantTel(String merchantTel) {
		this.merchantTel = merchantTel;
	}

	public void setMonery(String monery) {
		this.monery = monery;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setToUrl(String toUrl) {
		this.toUrl = toUrl;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUserFace(String userFace) {
		this.userFace = userFace;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setcTime(String cTime) {
		this.cTime = cTime;
	}
	
}
