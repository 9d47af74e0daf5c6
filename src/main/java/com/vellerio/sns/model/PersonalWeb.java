/*
 * Gathers one user's profile page: identity, avatar, counts, follow and blacklist flags, location,
 * a credit record, and a list of that user's posts as WebModel items. Every count and flag is
 * stored as a string, so callers compare or parse text rather than numbers or booleans. The credit
 * object is reached through getUcredit and setUcredit even though the field is named credit.
 */
package com.vellerio.sns.model;

import java.io.Serializable;
import java.util.List;

public class PersonalWeb implements Serializable {

	private static final long serialVersionUID = 6771756179919763936L;
	private String uid;
	private String uname;
	private String space;
	/**
	 * followers_count, weibo_count, favorite_count and followed_count are text. Numeric work needs
	 * parsing first; for example, adding one follower turns "41" into 41, then 42, which must be
	 * written back as "42".
	 */
	private String followers_count;
	private String weibo_count;
	private String favorite_count;
	private String face;
	private String sex;

	/**
	 * is_verified, isInBlackList and is_followed are strings, not booleans, so whatever values are
	 * set are kept exactly as given and compared as text.
	 */
	private String is_verified;
	private String followed_count;
	private String isInBlackList;
	private String is_followed;
	private String location;
	private String province;
	private String city;
	/**
	 * Because of the accessor names, JavaBeans introspection sees this as the property ucredit,
	 * while anything that reads fields directly sees credit.
	 */
	private UcreditOne credit;
	private String headtitle;

	/**
	 * The list is stored as passed and stays null until setWeibolist is called.
	 */
	private List<WebModel> weibolist;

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

	public String getHeadtitle() {
		return headtitle;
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

	public UcreditOne getUcredit() {
		return credit;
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

	public List<WebModel> getWeibolist() {
		return weibolist;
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

	public void setHeadtitle(String headtitle) {
		this.headtitle = headtitle;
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

	public void setUcredit(UcreditOne ucredit) {
		this.credit = ucredit;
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

	public void setWeibolist(List<WebModel> weibolist) {
		this.weibolist = weibolist;
	}

}
