/*
 * Holds one page of a private-message list: a count, the max_id and since_id markers, and the
 * ChatMess entries. All values are kept as set; count is text, not a number.
 */
package com.vellerio.sns.model;

import java.io.Serializable;
import java.util.List;

public class PrivateChatReturn implements Serializable {

	/**
	 * 私信列表返回
	 */
	private static final long serialVersionUID = -3598463755892387989L;

	private String count;
	/**
	 * max_id and since_id are strings, so ordering them numerically requires parsing; as text, "9"
	 * sorts after "10".
	 */
	private String max_id;
	private String since_id;

	private List<ChatMess> data;

	public String getCount() {
		return count;
	}

	public List<ChatMess> getData() {
		return data;
	}

	public String getMax_id() {
		return max_id;
	}

	public String getSince_id() {
		return since_id;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setData(List<ChatMess> data) {
		this.data = data;
	}

	public void setMax_id(String max_id) {
		this.max_id = max_id;
	}

	public void setSince_id(String since_id) {
		this.since_id = since_id;
	}

}
