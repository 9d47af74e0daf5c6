/*
 * Serializable chat message record. It holds the ids of the message and of its list, the sender's
 * uid, name and face, the text, creation and modification times, and a deletion flag. Only the
 * implicit no-argument constructor exists, so every field starts null and is filled through
 * setters.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * 聊天消息
 */
public class ChatMess implements Serializable {

	private static final long serialVersionUID = 3870146885175223L;

	/**
	 * Identifiers are strings, so compare them with equals rather than ==.
	 */
	private String message_id;

	private String from_uid;

	private String from_name;

	private String from_face;

	private String list_id;

	private String content;

	private String ctime;

	private String mtime;

	/**
	 * The deletion flag is text; this class never reads or interprets it.
	 */
	private String is_del;

	public String getContent() {
		return content;
	}

	public String getCtime() {
		return ctime;
	}

	public String getFrom_face() {
		return from_face;
	}

	public String getFrom_name() {
		return from_name;
	}

	public String getFrom_uid() {
		return from_uid;
	}

	public String getIs_del() {
		return is_del;
	}

	public String getList_id() {
		return list_id;
	}

	public String getMessage_id() {
		return message_id;
	}

	public String getMtime() {
		return mtime;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setFrom_face(String from_face) {
		this.from_face = from_face;
	}

	public void setFrom_name(String from_name) {
		this.from_name = from_name;
	}

	public void setFrom_uid(String from_uid) {
		this.from_uid = from_uid;
	}

	public void setIs_del(String is_del) {
		this.is_del = is_del;
	}

	public void setList_id(String list_id) {
		this.list_id = list_id;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}

	public void setMtime(String mtime) {
		this.mtime = mtime;
	}

}
