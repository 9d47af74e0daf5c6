/*
 * Serializable holder of time and context strings; only context has a setter, so time stays null
 * on a fresh instance.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * One logistics event of an order: when it happened and what happened.
 */
public class OrderDetailinfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String time;
	private String context;
	public String getContext() {
		return context;
	}
	public String getTime() {
		return time;
	}
	public void setContext(String context) {
		this.context = context;
	}
}
