/*
 * Describes one industry group as strings: id, name, introduction, logo, member count, creation
 * time and tag. It does not implement Serializable. The time value is stored in the field ctime
 * but is reached through getTime and the constructor's time parameter.
 */
package com.vellerio.sns.model;

/**
 * 行业圈子对应的实体类
 * 
 */
public class TradeGroup {

	/**
	 * 组id
	 * */
	private String id;

	/**
	 * 组名
	 * */
	private String name;

	/**
	 * 组介绍
	 * */
	private String intro;

	/**
	 * 组的logo
	 * */
	private String logo;

	/**
	 * 组人数
	 * */
	private String membercount;

	/**
	 * ctime is set from the constructor's time argument and returned by getTime, so JavaBeans
	 * introspection names this property time, not ctime.
	 */
	private String ctime;

	/**
	 * 标签
	 * */
	private String tag;

	public TradeGroup() {
		super();
	}

	/**
	 * The sixth argument, time, is stored into ctime; membercount comes just before it and tag
	 * comes last.
	 */
	public TradeGroup(String id, String name, String intro, String logo,
			String membercount, String time, String tag) {
		super();
		this.id = id;
		this.name = name;
		this.intro = intro;
		this.logo = logo;
		this.membercount = membercount;
		this.ctime = time;
		this.tag = tag;
	}

	public String getId() {
		return id;
	}

	public String getIntro() {
		return intro;
	}

	public String getLogo() {
		return logo;
	}

	public String getMembercount() {
		return membercount;
	}

	public String getName() {
		return name;
	}

	public String getTag() {
		return tag;
	}

	public String getTime() {
		return ctime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setMembercount(String membercount) {
		this.membercount = membercount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTime(String time) {
	}

}
