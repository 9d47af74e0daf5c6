/*
 * Pairs an address ID with its text as two string fields. With no serialVersionUID declared, the
 * serialization ID is computed from the class shape and changes when members change.
 */
package com.vellerio.sns.model.purchase;

import java.io.Serializable;

public class Address implements Serializable {
	private String addr_id;
	private String addr_str;
	public String getAddr_id() {
		return addr_id;
	}
	public String getAddr_str() {
		return addr_str;
	}
	public void setAddr_id(String addr_id) {
		this.addr_id = addr_id;
	}
	public void setAddr_str(String addr_str) {
		this.addr_str = addr_str;
	}
	
}
