package com.vellerio.sns.model;

/**
 * 二级行业model
 */
public class TradeTwoModel {
	private String id;
	private String title;
	private String pic;

	public TradeTwoModel() {

	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPic() {
		return pic;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
