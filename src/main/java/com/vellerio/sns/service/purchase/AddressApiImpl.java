/*
 * Implements the address calls by packing each argument into an insertion-ordered map and handing
 * it, with an action name and a Gson type token, to the inherited request method. Each method
 * follows one pattern: a null result from request becomes a null return, and anything else is cast
 * to the declared model type. The action names are delAddr, addAddress, editAddr and updateAddr,
 * so only addAddress matches its method name. The class keeps no fields of its own, and each call
 * builds a fresh map and token.
 */
package com.vellerio.sns.service.purchase;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.model.purchase.EditAddress;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;

/**
 * 收货地址编辑、新增、修改、删除
 * 
 */
public final class AddressApiImpl extends ApiClient implements AddressApi {

	/**
	 * 删除收货地址
	 * 
	 * @param addr_id
	 *            地址id
	 * @param email
	 * @return ResultReturn
	 */
	@Override
	public final ResultReturn deleteAddress(String addr_id, String email) {
		// Stays null unless request returns an object; a returned object of another class makes
		// the cast throw ClassCastException.
		ResultReturn result = null;
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		// LinkedHashMap iterates in insertion order, so addr_id comes out before email.
		arg.put("addr_id", addr_id);
		arg.put("email", email);
		Object o = request("delAddr", new DeleteAddressTypeToken(this), arg);
		if (o != null) {
			result = (ResultReturn) o;
		}
		return result;
	}

	/**
	 * 新增收货地址
	 * 
	 * @param email
	 * @param phone
	 * @param address
	 * @param name
	 * @param city
	 * @return Address
	 */
	@Override
	public final com.vellerio.sns.model.purchase.Address addAddress(String email, String phone,
			String address, String name, String city) {
		com.vellerio.sns.model.purchase.Address addr = null;
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("email", email);
		arg.put("phone", phone);
		arg.put("address", address);
		arg.put("name", name);
		arg.put("city", city);
		// Five keys in parameter order; a null argument is still stored as an entry, since
		// LinkedHashMap accepts null values.
		Object o = request("addAddress", new AddAddressTypeToken(this), arg);
		if (o != null) {
			addr = (com.vellerio.sns.model.purchase.Address) o;
		}
		return addr;
	}

	/**
	 * 获取编辑收货地址
	 * 
	 * @param addrId
	 * @return EditAddress
	 */
	@Override
	public final EditAddress editAddress(String addrId) {
		EditAddress eaddr = null;
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		// The parameter addrId is sent under the key addr_id, the same key deleteAddress and
		// updateAddress use.
		arg.put("addr_id", addrId);
		Object o = request("editAddr", new EditAddressTypeToken(this), arg);
		if (o != null) {
			eaddr = (EditAddress) o;
		}
		return eaddr;
	}

	/**
	 * 修改收货地址
	 * 
	 * @param addrId
	 * @param phone
	 * @param address
	 * @param name
	 * @param city
	 * @return Address
	 */
	@Override
	public final com.vellerio.sns.model.purchase.Address updateAddress(String addrId, String phone,
			String address, String name, String city) {
		com.vellerio.sns.model.purchase.Address addr = null;
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("addr_id", addrId);
		arg.put("phone", phone);
		arg.put("address", address);
		arg.put("name", name);
		arg.put("city", city);
		Object o = request("updateAddr", new UpdateAddressTypeToken(this), arg);
		if (o != null) {
			addr = (com.vellerio.sns.model.purchase.Address) o;
		}
		return addr;
	}

}
