/*
 * Groups the data for confirming an order: a result string, a store name, a list of Express
 * shipping options and an earlier Address. The express list is stored and returned by reference,
 * so edits through either side are visible to the other.
 */
package com.vellerio.sns.model.purchase;

import java.io.Serializable;
import java.util.List;

public class BesureOrder implements Serializable {
	private static final long serialVersionUID = -8015776240541810282L;
	private String result;
	private String store_name;
	private List<Express> express;
	private Address old_address;
	public List<Express> getExpress() {
		return express;
	}
	public Address getOld_address() {
		return old_address;
	}
	public String getResult() {
		return result;
	}
	public String getStore_name() {
		return store_name;
	}
	public void setExpress(List<Express> express) {
		this.express = express;
	}
	public void setOld_address(Address old_address) {
		this.old_address = old_address;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}
	
}
