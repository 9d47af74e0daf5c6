/*
 * Plain data holder for a user in a follow list: avatar, nickname, whether the logged-in user
 * follows them, a blacklist flag, location fields, sex, space, a verification flag and several
 * counters. Every value, flags and counts included, is a String, so callers parse or compare the
 * text themselves. Unlike the other models here, it does not implement Serializable.
 */
package com.vellerio.sns.model;

/**
 * 关注的实体model
 */
public class AttentionModel {
	/**
	 * 头像<br>
	 * */
	private String face;
	/**
	 * 昵称<br>
	 * */
	private String uname;
	/**
	 * 是已经被当前登录用户关注<br>
	 * */
	private String is_followed;

	private String uid;

	/**
	 * The blacklist flag is stored as a String like the other flags, not as a boolean.
	 */
	private String isInBlackList;

	private String province;

	private String city;

	private String location;

	private String sex;

	private String space;

	private String is_verified;

	/**
	 * Counters are kept as text, so an unset count reads as null rather than 0.
	 */
	private String weibo_count;

	private String followers_count;

	private String followed_count;

	private String favorite_count;

	/**
	 * The no-argument constructor leaves every field null.
	 */
	public AttentionModel() {
	}

	/**
	 * Sets only the avatar, nickname and follow flag; every other field stays null until its
	 * setter runs.
	 */
	public AttentionModel(String face, String uname, String is_followed) {
		this.face = face;
		this.uname = uname;
		this.is_followed = is_followed;
	}

	public String getCity() {
		return city;
	}

	public String getFace() {
		return face;
	}

	public String getFavorite_count() {
		return favorite_count;
	}

	public String getFollowed_count() {
		return followed_count;
	}

	public String getFollowers_count() {
		return followers_count;
	}

	public String getIsInBlackList() {
		return isInBlackList;
	}

	public String getIs_followed() {
		return is_followed;
	}

	public String getIs_verified() {
		return is_verified;
	}

	public String getLocation() {
		return location;
	}

	public String getProvince() {
		return province;
	}

	public String getSex() {
		return sex;
	}

	public String getSpace() {
		return space;
	}

	public String getUid() {
		return uid;
	}

	public String getUname() {
		return uname;
	}

	public String getWeibo_count() {
		return weibo_count;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public void setFavorite_count(String favorite_count) {
		this.favorite_count = favorite_count;
	}

	public void setFollowed_count(String followed_count) {
		this.followed_count = followed_count;
	}

	public void setFollowers_count(String followers_count) {
		this.followers_count = followers_count;
	}

	public void setIsInBlackList(String isInBlackList) {
		this.isInBlackList = isInBlackList;
	}

	public void setIs_followed(String is_followed) {
		this.is_followed = is_followed;
	}

	public void setIs_verified(String is_verified) {
		this.is_verified = is_verified;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSpace(String space) {
		this.space = space;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setWeibo_count(String weibo_count) {
		this.weibo_count = weibo_count;
	}

}
