/*
 * Serializable holder of four strings: weibo_id, uid, uname and content. The four-argument
 * constructor fills them all. After the empty constructor, only content and uname can be set,
 * since weibo_id and uid have no setters.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * @annotation transpond_data 的实体类，被转发的原微博
 */
public class TranspondWeb implements Serializable {

	private static final long serialVersionUID = 5472383315410621887L;
	private String weibo_id;
	private String uid;
	private String uname;
	private String content;

	public TranspondWeb() {
		super();
	}

	public TranspondWeb(String weibo_id, String uid, String uname,
			String content) {
		super();
		this.weibo_id = weibo_id;
		this.uid = uid;
		this.uname = uname;
		this.content = content;
	}

	public String getContent() {
		return content;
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

	public void setUname(String uname) {
		this.uname = uname;
	}

}
