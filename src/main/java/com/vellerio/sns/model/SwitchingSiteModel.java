/*
 * Describes one selectable site as three strings: an image reference, a name and a description. It
 * does not implement Serializable, so it cannot be used where Java serialization of the object is
 * required.
 */
package com.vellerio.sns.model;

/**
 * 切换站点实体类
 * 
 * 
 */
public class SwitchingSiteModel {

	/**
	 * 站点图片
	 * */
	private String siteImage;

	/**
	 * 站点名称
	 * */
	private String siteName;

	/**
	 * 站点描述
	 * */
	private String siteDescribe;

	public SwitchingSiteModel() {
		super();
	}

	/**
	 * The parameters follow the field order image, name, description. All are Strings, so swapped
	 * arguments still compile.
	 */
	public SwitchingSiteModel(String siteImage, String siteName,
			String siteDescribe) {
		super();
		this.siteImage = siteImage;
		this.siteName = siteName;
		this.siteDescribe = siteDescribe;
	}

	public String getSiteDescribe() {
		return siteDescribe;
	}

	public String getSiteImage() {
		return siteImage;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteDescribe(String siteDescribe) {
		this.siteDescribe = siteDescribe;
	}

	public void setSiteImage(String siteImage) {
		this.siteImage = siteImage;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

}
