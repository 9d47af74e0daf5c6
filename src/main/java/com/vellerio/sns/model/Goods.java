/*
 * Holds three strings, id, cover and title, each with a getter and setter; a new instance has all
 * three null.
 */
package com.vellerio.sns.model;

/**
 * 商品model
 */
public class Goods {
	private String id;
	private String cover;
	private String title;

	public Goods() {

	}

	public String getId() {
		return id;
	}

	public String getCover() {
		return cover;
	}

	public String getTitle() {
		return title;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
