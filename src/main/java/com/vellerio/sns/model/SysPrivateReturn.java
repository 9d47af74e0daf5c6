/*
 * Wraps a private-message listing: the total count, the unread count and the SysPrivate entries.
 * Both counts are strings kept apart from the list, and nothing here keeps them in step with
 * data's size.
 */
package com.vellerio.sns.model;

import java.io.Serializable;
import java.util.List;

public class SysPrivateReturn implements Serializable {

	private static final long serialVersionUID = -6580194747305727521L;
	// 私信总数
	private String count;
	private String unreadCount;

	public String getCount() {
		return count;
	}

	public List<SysPrivate> getData() {
		return data;
	}

	public String getUnreadCount() {
		return unreadCount;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setData(List<SysPrivate> data) {
		this.data = data;
	}

	public void setUnreadCount(String unreadCount) {
		this.unreadCount = unreadCount;
	}

	/**
	 * Declared after the accessors, this list is stored as passed and stays null until setData is
	 * called.
	 */
	private List<SysPrivate> data;
}
