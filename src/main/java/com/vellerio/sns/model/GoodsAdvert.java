/*
 * Serializable promotion record for a product, with a name, tier, description and link field, all
 * strings. GoodsDetail holds one of these in its advert field.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * 商品推广
 */
public class GoodsAdvert implements Serializable {
	private static final long serialVersionUID = 4378721938624190038L;
	private String name;
	private String tier;
	private String description;
	/**
	 * The link is returned exactly as given; no URL parsing or checking happens here.
	 */
	private String am_url;

	public GoodsAdvert() {

	}

	/**
	 * Arguments follow field order; the no-argument constructor leaves all four null.
	 */
	public GoodsAdvert(String name, String tier, String description,
			String am_url) {
		this.name = name;
		this.tier = tier;
		this.description = description;
		this.am_url = am_url;
	}

	public String getAm_url() {
		return am_url;
	}

	public String getDescription() {
		return description;
	}

	public String getName() {
		return name;
	}

	public String getTier() {
		return tier;
	}

	public void setAm_url(String am_url) {
		this.am_url = am_url;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTier(String tier) {
		this.tier = tier;
	}
}
