/*
 * Implements the purchase calls: each method loads its String arguments into a LinkedHashMap in
 * parameter order, calls the inherited request with an action name and a type token naming the
 * expected model, and returns null or the cast result. Action names and method names differ in
 * several places: besureOrder sends selExp, submitOrder sends order and addressList sends
 * addrManage. No fields are kept; each call builds a fresh map and token.
 */
package com.vellerio.sns.service.purchase;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.model.purchase.Address;
import com.vellerio.sns.model.purchase.BesureOrder;
import com.vellerio.sns.model.purchase.PurchaseGoodsDetail;
import com.vellerio.sns.model.purchase.SubmitOrder;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;
import java.util.List;

public final class PurchaseApiImpl extends ApiClient implements PurchaseApi {

	@Override
	public final ResultReturn cancelOrder(String order_id,
			String email) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("order_id", order_id);
		arg.put("email", email);
		Object o = request("cancelOrder", new CancelOrderTypeToken(this), arg);
		// A non-null object of another class makes this cast throw ClassCastException rather than
		// return null.
		return o==null ? null : (ResultReturn) o;
	}

	@Override
	public final ResultReturn useCoupon(String spec_id, String coupon_sn,
			String quantitly) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("spec_id", spec_id);
		arg.put("coupon_sn", coupon_sn);
		// The key is spelled quantitly, as in submitOrder and besureOrder; renaming it changes the
		// key passed to request.
		arg.put("quantitly", quantitly);
		Object o = request("useCoupon", new UseCouponTypeToken(this), arg);
		return o==null ? null: (ResultReturn) o;
	}

	@Override
	public final BesureOrder besureOrder(String quantitly, String id,
			String email, String addr_id) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("quantitly", quantitly);
		arg.put("id", id);
		arg.put("email", email);
		arg.put("addr_id", addr_id);
		Object o = request("selExp", new BesureOrderTypeToken(this), arg);
		return o==null ? null: (BesureOrder) o;
	}

	@Override
	public final PurchaseGoodsDetail goodsView(String id) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("id", id);
		Object o = request("goodsView", new PurchaseGoodsDetailTypeToken(this), arg);
		return o==null ? null: (PurchaseGoodsDetail) o;
	}

	@Override
	public final SubmitOrder submitOrder(String spec_id, String quantitly,
			String addr_id, String shipping_id, String buyer_email,
			String coupon_sn) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("spec_id", spec_id);
		arg.put("quantitly", quantitly);
		arg.put("addr_id", addr_id);
		arg.put("shipping_id", shipping_id);
		arg.put("buyer_email", buyer_email);
		// coupon_sn is put even when null, so the map always holds six entries.
		arg.put("coupon_sn", coupon_sn);
		Object o = request("order", new SubmitOrderTypeToken(this), arg);
		return o==null ? null:(SubmitOrder) o;
	}

	@Override
	public final List<Address> addressList(String email) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("email", email);
		Object o = request("addrManage", new AddressListTypeToken(this), arg);
		// The cast to List<Address> is unchecked: erasure means only List is verified here, and a
		// wrong element type fails later when an element is read as Address.
		return o==null ? null:(List<Address>) o;
	}

}
