/*
 * Pairs a credit value with its alias, both as strings. UcreditOne holds two of these, one for
 * score and one for experience.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

public class Ucredit implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * credit is text, such as "120", and must be parsed before it can be compared numerically.
	 */
	private String credit;
	private String alias;

	public Ucredit() {
		super();
	}

	public Ucredit(String credit, String alias) {
		super();
		this.credit = credit;
		this.alias = alias;
	}

	public String getAlias() {
		return alias;
	}

	public String getCredit() {
		return credit;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

}
