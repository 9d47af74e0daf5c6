/*
 * Holds one tag entry as string identifiers and a name, plus a local selection flag. The isSelect
 * flag is the only non-text field, and it starts false until setSelect is called.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

public class LableModel implements Serializable {

	private static final long serialVersionUID = -7546623838221036897L;
	/**
	 * 标签类
	 */

	private String tag_name;
	// 用来判断标签是否选中
	private boolean isSelect;
	/**
	 * user_tag_id, tag_id and uid are kept as strings, so comparing them as numbers means parsing
	 * them first.
	 */
	private String user_tag_id;
	private String tag_id;
	private String uid;

	public String getTag_id() {
		return tag_id;
	}

	public String getTag_name() {
		return tag_name;
	}

	public String getUid() {
		return uid;
	}

	public String getUser_tag_id() {
		return user_tag_id;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setTag_id(String tag_id) {
		this.tag_id = tag_id;
	}

	public void setTag_name(String tag_name) {
		this.tag_name = tag_name;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUser_tag_id(String user_tag_id) {
		this.user_tag_id = user_tag_id;
	}

}
