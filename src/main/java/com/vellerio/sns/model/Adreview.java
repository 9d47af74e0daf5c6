/*
 * Serializable record of one ad comment: its id, the commenter's uid, name and face, the comment
 * text and a creation time, all held as strings. The six-argument constructor sets every field;
 * the no-argument one leaves them null until the setters run.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * 广告评论model
 * */
public class Adreview implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String uid;
	private String comment;
	private String uname;
	private String uface;
	private String cTime;

	public Adreview() {

	}

	/**
	 * Parameter order matches field order: id, uid, comment, name, face, time.
	 */
	public Adreview(String id, String uid, String comment, String uname,
			String uface, String cTime) {
		this.id = id;
		this.uid = uid;
		this.comment = comment;
		this.uname = uname;
		this.uface = uface;
		this.cTime = cTime;
	}

	public String getComment() {
		return comment;
	}

	public String getId() {
		return id;
	}

	public String getUface() {
		return uface;
	}

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getcTime() {
		return cTime;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUface(String uface) {
		this.uface = uface;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setcTime(String cTime) {
		this.cTime = cTime;
	}

}
