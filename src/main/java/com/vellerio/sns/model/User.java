/*
 * Holds one account's profile as plain serializable fields: identity, avatar, follow and post
 * counts, a credit-level object, contact details, a merchant flag, a password, and result and
 * alert strings. Objects are built either empty and filled through setters, or through the
 * fourteen-argument constructor. Every count is kept as a string, so any arithmetic needs parsing
 * by the caller.
 */
package com.vellerio.sns.model;

import java.io.Serializable;

public class User implements Serializable {
	/**
	 * Fixed version ID for Java serialization; objects written earlier are rejected on reading if
	 * this value changes.
	 */
	private static final long serialVersionUID = 1L;
	private String result;
	private String uname;
	private String uid;
	private String uface;
	//关注数
	private String followingNum;
	//粉丝数
	private String followerNum;
	//微博数
	private String weiboNum;
	//收藏数
	private String favoriteNum;
	//会员等级
	private UcreditOne ucredit;
	private String mobile;
	private String sex;
	private String is_merchant;
	private String email;
	private String password;
	/**
	 * Not among the constructor's parameters, so it stays null until setAlert is called.
	 */
	private String alert;
	public User() {
	}
	/**
	 * Assigns each argument to the field of the same name in the order given. Thirteen of the
	 * parameters are Strings, so arguments passed in the wrong position still compile and silently
	 * land in the wrong fields.
	 */
	public User(String result, String uname, String uid, String uface,
			String followingNum, String followerNum, String weiboNum,
			String favoriteNum, UcreditOne ucredit, String mobile, String sex,
			String is_merchant, String email, String password) {
		this.result = result;
		this.uname = uname;
		this.uid = uid;
		this.uface = uface;
		this.followingNum = followingNum;
		this.followerNum = followerNum;
		this.weiboNum = weiboNum;
		this.favoriteNum = favoriteNum;
		this.ucredit = ucredit;
		this.mobile = mobile;
		this.sex = sex;
		this.is_merchant = is_merchant;
		this.email = email;
		this.password = password;
	}
	public String getAlert() {
		return alert;
	}
	public String getEmail() {
		return email;
	}
	public String getFavoriteNum() {
		return favoriteNum;
	}
	public String getFollowerNum() {
		return followerNum;
	}
	 
	public String getFollowingNum() {
		return followingNum;
	}
	public String getIs_merchant() {
		return is_merchant;
	}
	public String getMobile() {
		return mobile;
	}
	 
	
	public String getPassword() {
		return password;
	}
	public String getResult() {
		return result;
	}
 
	public String getSex() {
		return sex;
	}
	public UcreditOne getUcredit() {
		return ucredit;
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
	public String getWeiboNum() {
		return weiboNum;
	}
	public void setAlert(String alert) {
		this.alert = alert;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setFavoriteNum(String favoriteNum) {
		this.favoriteNum = favoriteNum;
	}
	public void setFollowerNum(String followerNum) {
		this.followerNum = followerNum;
	}
	public void setFollowingNum(String followingNum) {
		this.followingNum = followingNum;
	}
	public void setIs_merchant(String is_merchant) {
		this.is_merchant = is_merchant;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	 
	public void setPassword(String password) {
		this.password = password;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setUcredit(UcreditOne ucredit) {
		this.ucredit = ucredit;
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
	public void setWeiboNum(String weiboNum) {
		this.weiboNum = weiboNum;
	}
	
}
