/*
 * Holds seven strings: comment_id, weibo_id, uid, uname, face, content and ctime. Only content,
 * ctime and uname have setters, so only those three can be filled through this class, and
 * comment_id has no getter.
 */
package com.vellerio.sns.model;

/**
 * @annotation 微博评论的实体类
 */
public class ReviewModel {
	private String comment_id;
	private String weibo_id;
	private String uid;
	private String uname;
	private String face;
	private String content;
	private String ctime;

	public ReviewModel() {
		super();
	}

	public String getContent() {
		return content;
	}

	public String getCtime() {
		return ctime;
	}

	public String getFace() {
		return face;
	}

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getWeibo_id() {
		return weibo_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

}
