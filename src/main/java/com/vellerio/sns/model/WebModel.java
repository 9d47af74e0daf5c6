/*
 * Represents one post as serializable fields: identifiers, text, time fields, source, repost
 * fields, deletion and favourite flags, and three nested objects for type data, source data and
 * the reposted item. Objects are built either empty and filled through setters, or all at once
 * through the eighteen-argument constructor. Every getter returns the stored value directly and
 * every setter replaces it, with no checks or conversions.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

public class WebModel implements Serializable {
	/**
	 * Fixed version ID for Java serialization; previously written objects fail to read if it
	 * changes.
	 */
	private static final long serialVersionUID = -3861257085657548048L;
	private String weibo_id;
	private String uid;
	private String content;
	private String ctime;
	private String from;
	private String comment;
	private String transpond_id;
	private String transpond;
	private String type;
	/**
	 * Serializing a WebModel also requires TypeData, FromData and TranspondWeb to be serializable;
	 * otherwise writing throws NotSerializableException whenever these fields are non-null.
	 */
	private TypeData type_data;
	private FromData from_data;
	/**
	 * Stored as given; the class does not hide or filter anything based on this value.
	 */
	private String isdel;
	private String uname;
	private String face;
	private String timestamp;
	/**
	 * favorited and is_favorite are separate fields; setting one does not update the other.
	 */
	private String favorited;
	private String is_favorite;
	private TranspondWeb transpond_data;
	
	public WebModel() {
	}
	/**
	 * Copies all eighteen arguments into the fields of the same names, in order. Fifteen are
	 * Strings, so arguments in the wrong position still compile and end up in the wrong fields.
	 */
	public WebModel(String weibo_id, String uid, String content, String ctime,
			String from, String comment, String transpond_id,
			String transpond, String type, TypeData type_data,
			FromData from_data, String isdel, String uname, String face,
			String timestamp, String favorited, String is_favorite,
			TranspondWeb transpond_data) {
		this.weibo_id = weibo_id;
		this.uid = uid;
		this.content = content;
		this.ctime = ctime;
		this.from = from;
		this.comment = comment;
		this.transpond_id = transpond_id;
		this.transpond = transpond;
		this.type = type;
		this.type_data = type_data;
		this.from_data = from_data;
		this.isdel = isdel;
		this.uname = uname;
		this.face = face;
		this.timestamp = timestamp;
		this.favorited = favorited;
		this.is_favorite = is_favorite;
		this.transpond_data = transpond_data;
	}
	public String getComment() {
		return comment;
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
	public String getFavorited() {
		return favorited;
	}
	public String getFrom() {
		return from;
	}
	public FromData getFrom_data() {
		return from_data;
	}
	public String getIs_favorite() {
		return is_favorite;
	}
	public String getIsdel() {
		return isdel;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public String getTranspond() {
		return transpond;
	}
	public TranspondWeb getTranspond_data() {
		return transpond_data;
	}
	public String getTranspond_id() {
		return transpond_id;
	}
	public String getType() {
		return type;
	}
	public TypeData getType_data() {
		return type_data;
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
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCtime(String ctime) {
		this.ctime = ctime;
	}
	public void setFace(String face) {
		this.face = face;
	}
	public void setFavorited(String favorited) {
		this.favorited = favorited;
	}
	public void setFrom(String from) {
		this.from = from;
	}
	public void setFrom_data(FromData from_data) {
		this.from_data = from_data;
	}
	public void setIs_favorite(String is_favorite) {
		this.is_favorite = is_favorite;
	}
	public void setIsdel(String isdel) {
		this.isdel = isdel;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public void setTranspond(String transpond) {
		this.transpond = transpond;
	}
	public void setTranspond_data(TranspondWeb transpond_data) {
		this.transpond_data = transpond_data;
	}
	public void setTranspond_id(String transpond_id) {
		this.transpond_id = transpond_id;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setType_data(TypeData type_data) {
		this.type_data = type_data;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setUname(String uname) {
		this.uname = uname;
	}
	public void setWeibo_id(String weibo_id) {
		this.weibo_id = weibo_id;
	}
	
}
