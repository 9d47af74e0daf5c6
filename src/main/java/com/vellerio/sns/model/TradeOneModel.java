/*
 * Holds id, title and pic strings; id and title have setters, while pic has only a getter and
 * starts null.
 */
package com.vellerio.sns.model;

/**
 * 行业model
 */
public class TradeOneModel {
	private String id;
	private String title;
	private String pic;

	public TradeOneModel() {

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
}
