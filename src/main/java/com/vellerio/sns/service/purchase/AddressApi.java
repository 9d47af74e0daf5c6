package com.vellerio.sns.service.purchase;

import com.vellerio.sns.model.ResultReturn;

/**
 * 收货地址编辑、新增、修改、删除
 * 
 */
public interface AddressApi {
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
	com.vellerio.sns.model.purchase.Address addAddress(String email, String phone,
			String address, String name, String city);

	/**
	 * 获取编辑收货地址
	 * 
	 * @param addrId
	 * @return EditAddress
	 */
	com.vellerio.sns.model.purchase.EditAddress editAddress(String addrId);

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
	com.vellerio.sns.model.purchase.Address updateAddress(String addrId, String phone,
			String address, String name, String city);

	/**
	 * 删除收货地址
	 * 
	 * @param addrId
	 *            地址id
	 * @param email
	 * @return ResultReturn
	 */
	ResultReturn deleteAddress(String addrId, String email);
}
