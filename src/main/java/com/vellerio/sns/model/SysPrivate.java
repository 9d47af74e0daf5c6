/*
 * Represents one private-message entry: content, time, sender details, list and message ids,
 * title, type and recipients. The sender is described by one uid, uname and face, while the
 * recipients are a list of uids alongside a single to_uname string. Some fields are declared after
 * the accessors; the serialized form depends only on field names and types, not on where they
 * appear.
 */
package com.vellerio.sns.model;

import java.io.Serializable;
import java.util.List;

public class SysPrivate implements Serializable {

	/**
	 * With the version fixed at 1, Java serialization accepts streams written before fields
	 * changed. Fields missing from the stream are left null, and extra fields in the stream are
	 * skipped.
	 */
	private static final long serialVersionUID = 1L;

	public String getContent() {
		return content;
	}

	private String content;
	private String ctime;
	private String from_face;
	private String from_uid;
	private String from_uname;
	private String list_id;
	/**
	 * message_num is text, so a count such as "3" has to be parsed before it can be compared or
	 * summed.
	 */
	private String message_num;

	public String getCtime() {
		return ctime;
	}

	public String getFrom_face() {
		return from_face;
	}

	public String getFrom_uid() {
		return from_uid;
	}

	public String getFrom_uname() {
		return from_uname;
	}

	public String getList_id() {
		return list_id;
	}

	public String getMessage_num() {
		return message_num;
	}

	public String getNew_id() {
		return new_id;
	}

	public String getTitle() {
		return title;
	}

	public List<String> getTo_uid() {
		return to_uid;
	}

	public String getTo_uname() {
		return to_uname;
	}

	public String getType() {
		return type;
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

	public void setFrom_uid(String from_uid) {
		this.from_uid = from_uid;
	}

	public void setFrom_uname(String from_uname) {
		this.from_uname = from_uname;
	}

	public void setList_id(String list_id) {
		this.list_id = list_id;
	}

	public void setMessage_num(String message_num) {
		this.message_num = message_num;
	}

	public void setNew_id(String new_id) {
		this.new_id = new_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTo_uid(List<String> to_uid) {
		this.to_uid = to_uid;
	}

	public void setTo_uname(String to_uname) {
		this.to_uname = to_uname;
	}

	public void setType(String type) {
		this.type = type;
	}

	private String new_id;
	private String title;
	/**
	 * to_uid can hold several recipient ids while to_uname is a single string, so ids and names
	 * cannot be paired index by index.
	 */
	private List<String> to_uid;
	private String to_uname;
	private String type;

}
