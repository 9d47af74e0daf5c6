/*
 * Holds one delivery address split into ID, province, city, consignee, street text and mobile
 * phone, all as strings with plain accessors.
 */
package com.vellerio.sns.model.purchase;

import java.io.Serializable;

public class EditAddress implements Serializable {
	private static final long serialVersionUID = -2930588556187931791L;
	/**
	 * Unlike Address, which keeps the whole address in one string, this class keeps the parts
	 * separate; nothing here converts between the two.
	 */
	private String addr_id;
	private String province;
	private String city;
	private String consignee;
	private String address;
	/**
	 * Kept as a string, so leading zeros or a plus sign survive; no format check happens here.
	 */
	private String phone_mob;
	public String getAddr_id() {
		return addr_id;
	}
	public String getAddress() {
		return address;
	}
	public String getCity() {
		return city;
	}
	public String getConsignee() {
		return consignee;
	}
	public String getPhone_mob() {
		return phone_mob;
	}
	public String getProvince() {
		return province;
	}
	public void setAddr_id(String addr_id) {
		this.addr_id = addr_id;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}
	public void setPhone_mob(String phone_mob) {
		this.phone_mob = phone_mob;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	
}
