/*
 * Holds one user's profile fields as plain strings: uid, name, sex, two image URLs, and the vip,
 * star and zidou values. It does not implement Serializable, so Java serialization cannot write
 * it, either alone or as a field of a serialized object.
 */
package com.vellerio.sns.model;

public class RenrenReturn {

	private String uid;

	private String tinyurl;

	private String vip;

	private String sex;

	private String name;

	private String star;

	private String headurl;

	private String zidou;

	public RenrenReturn() {
		super();
	}

	/**
	 * The arguments are assigned in field declaration order, uid first and zidou last. All eight
	 * are Strings, so the compiler cannot catch swapped arguments.
	 */
	public RenrenReturn(String uid, String tinyurl, String vip, String sex,
			String name, String star, String headurl, String zidou) {
		super();
		this.uid = uid;
		this.tinyurl = tinyurl;
		this.vip = vip;
		this.sex = sex;
		this.name = name;
		this.star = star;
		this.headurl = headurl;
		this.zidou = zidou;
	}

	public String getHeadurl() {
		return headurl;
	}

	public String getName() {
		return name;
	}

	public String getSex() {
		return sex;
	}

	public String getStar() {
		return star;
	}

	public String getTinyurl() {
		return tinyurl;
	}

	public String getUid() {
		return uid;
	}

	public String getVip() {
		return vip;
	}

	public String getZidou() {
		return zidou;
	}

	public void setHeadurl(String headurl) {
		this.headurl = headurl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public void setTinyurl(String tinyurl) {
		this.tinyurl = tinyurl;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public void setZidou(String zidou) {
		this.zidou = zidou;
	}
}
