/*
 * Carries version-check data as five string fields with plain getters and setters: version,
 * version code, download URL, an upgrade flag and tips text. Unlike most classes here it does not
 * implement Serializable.
 */
package com.vellerio.sns.model;

public class VersionReturn  {
	private String version;
	private String version_code;
	private String download_url;
	/**
	 * Kept as a string; nothing here turns it into a boolean, so callers decide which values
	 * require an upgrade.
	 */
	private String must_upgrade;
	private String upgrade_tips;
	public String getDownload_url() {
		return download_url;
	}
	public String getMust_upgrade() {
		return must_upgrade;
	}
	public String getUpgrade_tips() {
		return upgrade_tips;
	}
	public String getVersion() {
		return version;
	}
	public String getVersion_code() {
		return version_code;
	}
	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}
	public void setMust_upgrade(String must_upgrade) {
		this.must_upgrade = must_upgrade;
	}
	public void setUpgrade_tips(String upgrade_tips) {
		this.upgrade_tips = upgrade_tips;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}
	
}
