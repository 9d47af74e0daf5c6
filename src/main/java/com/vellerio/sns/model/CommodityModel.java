/*
 * Holds three strings, id, name and ico, plus a selection flag; name and ico have no setters and
 * start null.
 */
package com.vellerio.sns.model;

/**
 * 海报分类model
 */
public class CommodityModel {
	private String id;
	private String name;
	private String ico;
	/**
	 * 是否选中（仅客户端使用）
	 */
	private boolean isSelect;

	public CommodityModel() {

	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIco() {
		return ico;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
}
