/*
 * Serializable record of one group member. It holds a row id, group id, user id, name, reason,
 * status, level, creation and modification times, avatar, space and three counters, all as
 * strings. The fourteen-argument constructor assigns every field in declaration order; the
 * no-argument one leaves them null for the setters.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

/**
 * 群成员
 */
public class GroupMember implements Serializable {
	private static final long serialVersionUID = -5161233168779927165L;

	private String id;

	private String gid;

	private String uid;

	private String name;

	private String reason;

	/**
	 * Status and level are free text; nothing here restricts their values.
	 */
	private String status;

	private String level;

	/**
	 * Times are kept as strings in whatever form the caller supplies; no parsing or ordering
	 * happens here.
	 */
	private String ctime;

	private String mtime;
	/**
	 * 头像
	 * */
	private String face;

	private String space;
	/**
	 * 微博数
	 * */
	private String weibo_count;
	/**
	 * 粉丝
	 * */
	private String followers_count;

	/**
	 * This is a separate field from followers_count above, and the similar names make the two easy
	 * to swap.
	 */
	private String followed_count;

	public GroupMember() {

	}

	/**
	 * All fourteen parameters are Strings, so a swapped pair still compiles; keep calls in this
	 * order: id, gid, uid, name, reason, status, level, ctime, mtime, face, space, weibo_count,
	 * followers_count, followed_count.
	 */
	public GroupMember(String id, String gid, String uid, String name,
			String reason, String status, String level, String ctime,
			String mtime, String face, String space, String weibo_count,
			String followers_count, String followed_count) {
		this.id = id;
		this.gid = gid;
		this.uid = uid;
		this.name = name;
		this.reason = reason;
		this.status = status;
		this.level = level;
		this.ctime = ctime;
		this.mtime = mtime;
		this.face = face;
		this.space = space;
		this.weibo_count = weibo_count;
		this.followers_count = followers_count;
		this.followed_count = followed_count;
	}

	public String getCtime() {
		return ctime;
	}

	public String getFace() {
		return face;
	}

	public String getFollowed_count() {
		return followed_count;
	}

	public String getFollowers_count() {
		return followers_count;
	}

	public String getGid() {
		return gid;
	}

	public String getId() {
		return id;
	}

	public String getLevel() {
		return level;
	}

	public String getMtime() {
		return mtime;
	}

	public String getName() {
		return name;
	}

	public String getReason() {
		return reason;
	}

	public String getSpace() {
		return space;
	}

	public String getStatus() {
		return status;
	}

	public String getUid() {
		return uid;
	}

	public String getWeibo_count() {
		return weibo_count;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public void setFollowed_count(String followed_count) {
		this.followed_count = followed_count;
	}

	public void setFollowers_count(String followers_count) {
		this.followers_count = followers_count;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setMtime(String mtime) {
		this.mtime = mtime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setSpace(String space) {
		this.space = space;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setWeibo_count(String weibo_count) {
		this.weibo_count = weibo_count;
	}

}
