/*
 * Bundles two Ucredit records, one for score and one for experience, and is the object PersonalWeb
 * exposes through getUcredit. Each slot stays null until it is set by the constructor or its
 * setter.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

public class UcreditOne implements Serializable {

	private static final long serialVersionUID = 1L;

	private Ucredit score;
	private Ucredit experience;

	public UcreditOne() {
		super();
	}

	public UcreditOne(Ucredit score, Ucredit experience) {
		super();
		this.score = score;
		this.experience = experience;
	}

	public Ucredit getExperience() {
		return experience;
	}

	public Ucredit getScore() {
		return score;
	}

	public void setExperience(Ucredit experience) {
		this.experience = experience;
	}

	public void setScore(Ucredit score) {
		this.score = score;
	}
}
