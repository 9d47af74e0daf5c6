/*
 * Backend stand-in (see Backend.java): the server methods of the purchase area. Goods with their specs
 * (price, stock), shipping ways, coupons and the buyers' addresses are seeded from seed.json
 * ("purchase_goods", "purchase_shipping", "purchase_coupons", "purchase_addresses"); addresses and orders
 * are kept in memory. Each method answers with its own success word, as its caller checks it.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Imitates the purchase half of the app's server in memory: register reads the city-to-province
 * map from the app's resource files, seeds goods, shipping ways, coupons and addresses from the
 * seed data through reset, and binds each handler to its method name. Placing an order takes stock
 * from the spec's row and marks any coupon used; cancelling an unpaid order gives both back. An
 * order becomes paid only through payNotify, with the trade number that gotoPayMobile stored on
 * it. Stock, coupons, addresses and orders live only in these static lists, so reset restores the
 * seeded state and drops all orders.
 */
public final class PurchaseMethods {
	static final String UNPAID = "待付款";
	static final String PAID = "待发货";
	static final String CANCELLED = "已取消";

	/** The goods for sale, each with its spec rows (spec_id, spec_1, spec_2, price, stock). */
	static final List<Map<String, Object>> GOODS = new ArrayList<Map<String, Object>>();
	static final List<Map<String, Object>> SHIPPING = new ArrayList<Map<String, Object>>();
	static final List<Map<String, Object>> COUPONS = new ArrayList<Map<String, Object>>();
	/** Addresses: addr_id, email, consignee, phone_mob, province, city, address; oldest first. */
	public static final List<Map<String, Object>> ADDRESSES = new ArrayList<Map<String, Object>>();
	/** Orders, oldest first. */
	public static final List<Map<String, Object>> ORDERS = new ArrayList<Map<String, Object>>();
	/** City name to its province, as the app's arrays list them. */
	private static final Map<String, String> PROVINCE_OF = new LinkedHashMap<String, String>();
	private static int lastAddrId;
	private static int lastOrderId;

	private PurchaseMethods() {
	}

	static void register() {
		readRegions();
		reset();
		Backend.register("goodsView", PurchaseMethods::goodsView);
		Backend.register("useCoupon", PurchaseMethods::useCoupon);
		Backend.register("selExp", PurchaseMethods::selExp);
		Backend.register("order", PurchaseMethods::order);
		Backend.register("orderConfirm", PurchaseMethods::orderConfirm);
		Backend.register("orderView", PurchaseMethods::orderView);
		Backend.register("orderList", PurchaseMethods::orderList);
		Backend.register("gotoPayMobile", PurchaseMethods::gotoPayMobile);
		Backend.register("cancelOrder", PurchaseMethods::cancelOrder);
		Backend.register("addrManage", PurchaseMethods::addrManage);
		Backend.register("addAddress", PurchaseMethods::addAddress);
		Backend.register("editAddr", PurchaseMethods::editAddr);
		Backend.register("updateAddr", PurchaseMethods::updateAddr);
		Backend.register("delAddr", PurchaseMethods::delAddr);
	}

	/** Back to the seeded catalogue: stock, coupons and addresses as seeded, no orders. */
	public static synchronized void reset() {
		GOODS.clear();
		SHIPPING.clear();
		COUPONS.clear();
		ADDRESSES.clear();
		ORDERS.clear();
		for (Map<String, Object> goods : seed("purchase_goods")) {
			Map<String, Object> copy = new LinkedHashMap<String, Object>(goods);
			List<Map<String, Object>> specs = new ArrayList<Map<String, Object>>();
			for (Object spec : (List<?>) goods.get("specs")) {
				specs.add(new LinkedHashMap<String, Object>(cast(spec)));
			}
			copy.put("specs", specs);
			GOODS.add(copy);
		}
		for (Map<String, Object> way : seed("purchase_shipping")) {
			SHIPPING.add(new LinkedHashMap<String, Object>(way));
		}
		for (Map<String, Object> coupon : seed("purchase_coupons")) {
			COUPONS.add(new LinkedHashMap<String, Object>(coupon));
		}
		lastAddrId = 0;
		for (Map<String, Object> address : seed("purchase_addresses")) {
			ADDRESSES.add(new LinkedHashMap<String, Object>(address));
			lastAddrId = Math.max(lastAddrId, Integer.parseInt(str(address.get("addr_id"))));
		}
		lastOrderId = 1000;
	}

	/** The stock left of a spec. */
	public static synchronized int stock(String specId) {
		return Integer.parseInt(str(spec(specId).get("stock")));
	}

	/**
	 * UnionPay's notice to the merchant's server that a trade number was paid (the app itself never
	 * reports it): the unpaid order it was issued for becomes paid.
	 */
	public static synchronized boolean payNotify(String tn) {
		for (Map<String, Object> order : ORDERS) {
			if (tn != null && tn.equals(order.get("tn")) && UNPAID.equals(order.get("status"))) {
				order.put("status", PAID);
				return true;
			}
		}
		return false;
	}

	// ---- goods, coupons, order confirmation ----

	static Object goodsView(Map<String, String> p) {
		Map<String, Object> goods = goods(p.get("id"));
		if (goods == null) {
			return "null";
		}
		int qty = Integer.parseInt(str(goods.get("spec_qty")));
		List<Map<String, Object>> specs = new ArrayList<Map<String, Object>>();
		List<String> spec1 = new ArrayList<String>();
		List<String> spec2 = new ArrayList<String>();
		for (Map<String, Object> row : specs(goods)) {
			if (qty < 2) {
				Map<String, Object> spec = new LinkedHashMap<String, Object>();
				spec.put("spec_id", row.get("spec_id"));
				spec.put("spec_1", row.get("spec_1"));
				spec.put("price", row.get("price"));
				spec.put("stock", row.get("stock"));
				specs.add(spec);
			} else {
				// Two levels: one entry per first-level value, holding its second-level rows.
				Map<String, Object> group = null;
				for (Map<String, Object> spec : specs) {
					if (spec.get("spec_1").equals(row.get("spec_1"))) {
						group = spec;
					}
				}
				if (group == null) {
					group = new LinkedHashMap<String, Object>();
					group.put("spec_id", row.get("spec_id"));
					group.put("spec_1", row.get("spec_1"));
					group.put("price", row.get("price"));
					group.put("stock", row.get("stock"));
					group.put("spec_2", new ArrayList<Map<String, Object>>());
					specs.add(group);
				}
				Map<String, Object> detail = new LinkedHashMap<String, Object>();
				detail.put("spec_id", row.get("spec_id"));
				detail.put("spec_2", row.get("spec_2"));
				detail.put("price", row.get("price"));
				detail.put("stock", row.get("stock"));
				List<Map<String, Object>> details = cast(group.get("spec_2"));
				details.add(detail);
			}
			if (row.get("spec_1") != null && !spec1.contains(row.get("spec_1"))) {
				spec1.add(str(row.get("spec_1")));
			}
			if (row.get("spec_2") != null && !spec2.contains(row.get("spec_2"))) {
				spec2.add(str(row.get("spec_2")));
			}
		}
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("goods_id", goods.get("goods_id"));
		answer.put("payment_id", goods.get("payment_id"));
		answer.put("spec_qty", goods.get("spec_qty"));
		answer.put("spec_name", goods.get("spec_name"));
		answer.put("specs", specs);
		answer.put("all_spec1", spec1);
		answer.put("all_spec2", spec2);
		return answer;
	}

	static Object useCoupon(Map<String, String> p) {
		Map<String, Object> spec = spec(p.get("spec_id"));
		if (spec == null) {
			return Backend.result("fail", "请先选择商品规格");
		}
		int quantity = quantity(p.get("quantitly"));
		if (quantity <= 0 || quantity > Integer.parseInt(str(spec.get("stock")))) {
			return Backend.result("fail", "购买数量不正确");
		}
		Map<String, Object> coupon = new LinkedHashMap<String, Object>();
		String alert = checkCoupon(p.get("coupon_sn"), spec, quantity, coupon);
		if (alert != null) {
			return Backend.result("fail", alert);
		}
		Map<String, Object> answer = Backend.result("success", null);
		answer.put("discount", coupon.get("discount"));
		return answer;
	}

	static Object selExp(Map<String, String> p) {
		Map<String, Object> goods = goods(p.get("id"));
		if (goods == null) {
			return "null";
		}
		String email = p.get("email");
		Map<String, Object> address = address(p.get("addr_id"), email);
		if (address == null) {
			List<Map<String, Object>> own = addresses(email);
			address = own.isEmpty() ? null : own.get(0);
		}
		int quantity = Math.max(1, quantity(p.get("quantitly")));
		List<Map<String, Object>> express = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> way : SHIPPING) {
			Map<String, Object> option = new LinkedHashMap<String, Object>();
			option.put("shipping_id", way.get("shipping_id"));
			option.put("shipping_name", way.get("shipping_name"));
			option.put("cost", money(shippingCost(way, quantity)));
			express.add(option);
		}
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("result", address == null ? "0" : "1");
		answer.put("store_name", goods.get("store_name"));
		answer.put("express", express);
		answer.put("old_address", address == null ? null : shortAddress(address));
		return answer;
	}

	static Object order(Map<String, String> p) {
		Map<String, Object> spec = spec(p.get("spec_id"));
		String email = p.get("buyer_email");
		if (spec == null) {
			return Backend.result("error", "商品规格不存在");
		}
		Map<String, Object> goods = goodsOfSpec(spec);
		int stock = Integer.parseInt(str(spec.get("stock")));
		int quantity = quantity(p.get("quantitly"));
		if (quantity <= 0) {
			return Backend.result("error", "购买数量不正确");
		}
		if (quantity > stock) {
			return Backend.result("error", "库存不足");
		}
		Map<String, Object> address = address(p.get("addr_id"), email);
		if (address == null) {
			return Backend.result("error", "收货地址不存在");
		}
		Map<String, Object> way = null;
		for (Map<String, Object> candidate : SHIPPING) {
			if (candidate.get("shipping_id").equals(p.get("shipping_id"))) {
				way = candidate;
			}
		}
		if (way == null) {
			return Backend.result("error", "请选择配送方式");
		}
		Map<String, Object> coupon = null;
		double discount = 0;
		String couponSn = p.get("coupon_sn");
		if (couponSn != null && couponSn.length() != 0) {
			coupon = new LinkedHashMap<String, Object>();
			String alert = checkCoupon(couponSn, spec, quantity, coupon);
			if (alert != null) {
				return Backend.result("error", alert);
			}
			discount = Double.parseDouble(str(coupon.get("discount")));
			coupon = coupon(couponSn);
			coupon.put("used", "1");
		}
		double price = Double.parseDouble(str(spec.get("price")));
		double shipFee = shippingCost(way, quantity);
		spec.put("stock", String.valueOf(stock - quantity));

		Map<String, Object> order = new LinkedHashMap<String, Object>();
		String orderId = String.valueOf(++lastOrderId);
		order.put("order_id", orderId);
		order.put("order_sn", "SN" + Backend.now().substring(0, 10).replace("-", "") + orderId);
		order.put("status", UNPAID);
		order.put("buyer_email", email);
		order.put("store_email", goods.get("store_email"));
		order.put("goods_id", goods.get("goods_id"));
		order.put("spec_id", spec.get("spec_id"));
		order.put("quantity", String.valueOf(quantity));
		order.put("price", money(price));
		order.put("specification", specification(goods, spec));
		order.put("ship_fee", money(shipFee));
		order.put("discount", money(discount));
		order.put("order_amount", money(price * quantity + shipFee - discount));
		order.put("coupon_sn", coupon == null ? "" : couponSn);
		order.put("payment_id", goods.get("payment_id"));
		order.put("extm", address.get("consignee") + " " + address.get("phone_mob"));
		order.put("extm_address", address.get("province") + " " + address.get("city") + " " + address.get("address"));
		order.put("shipping_name", way.get("shipping_name"));
		ORDERS.add(order);
		Map<String, Object> answer = Backend.result("success", null);
		answer.put("order_id", orderId);
		return answer;
	}

	// ---- orders ----

	static Object orderConfirm(Map<String, String> p) {
		Map<String, Object> order = orderById(p.get("order_id"));
		if (order == null) {
			return "null";
		}
		Map<String, Object> goods = goods(str(order.get("goods_id")));
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("order_sn", order.get("order_sn"));
		answer.put("order_status", order.get("status"));
		answer.put("store_name", goods.get("store_name"));
		answer.put("store_tel", goods.get("store_tel"));
		answer.put("store_address", goods.get("store_address"));
		answer.put("goods_name", goods.get("goods_name"));
		answer.put("image", goods.get("image"));
		answer.put("price", order.get("price"));
		answer.put("quantity", order.get("quantity"));
		answer.put("specification", order.get("specification"));
		putFees(answer, order);
		return answer;
	}

	static Object orderView(Map<String, String> p) {
		Map<String, Object> order = orderById(p.get("orderId"));
		if (order == null) {
			return "null";
		}
		Map<String, Object> goods = goods(str(order.get("goods_id")));
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("payment_id", order.get("payment_id"));
		answer.put("store_tel", goods.get("store_tel"));
		answer.put("store_address", goods.get("store_address"));
		putFees(answer, order);
		return answer;
	}

	/** A buyer's orders ("") or the orders of the merchant's store ("sold"), newest first, after last_id. */
	static Object orderList(Map<String, String> p) {
		String email = p.get("email");
		String key = "sold".equals(p.get("type")) ? "store_email" : "buyer_email";
		String lastId = p.get("last_id") == null ? "" : p.get("last_id");
		List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();
		boolean after = lastId.length() == 0;
		for (int i = ORDERS.size() - 1; i >= 0 && page.size() < 10; i--) {
			Map<String, Object> order = ORDERS.get(i);
			if (email == null || !email.equals(order.get(key))) {
				continue;
			}
			if (!after) {
				after = lastId.equals(order.get("order_id"));
				continue;
			}
			Map<String, Object> goods = goods(str(order.get("goods_id")));
			Map<String, Object> line = new LinkedHashMap<String, Object>();
			line.put("goods_name", goods.get("goods_name"));
			line.put("goods_image", goods.get("image"));
			line.put("price", order.get("price"));
			line.put("quantity", order.get("quantity"));
			line.put("specification", order.get("specification"));
			line.put("rec_id", order.get("order_id"));
			List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
			lines.add(line);
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("order_id", order.get("order_id"));
			row.put("order_sn", order.get("order_sn"));
			row.put("status", order.get("status"));
			row.put("seller_name", goods.get("store_name"));
			row.put("goods_list", lines);
			row.put("result", "1");
			page.add(row);
		}
		// No first page decodes to null, which the list shows as its empty text.
		return page.isEmpty() && lastId.length() == 0 ? "null" : page;
	}

	static Object gotoPayMobile(Map<String, String> p) {
		Map<String, Object> user = userByEmail(p.get("email"));
		if (user == null || !str(user.get("password")).equals(p.get("password"))) {
			return Backend.result("fail", "用户名或密码错误");
		}
		Map<String, Object> order = orderById(p.get("order_id"));
		if (order == null || !p.get("email").equals(order.get("buyer_email"))) {
			return Backend.result("fail", "订单不存在");
		}
		if (!UNPAID.equals(order.get("status"))) {
			return Backend.result("fail", "该订单不能支付");
		}
		if (!str(order.get("payment_id")).equals(p.get("payment_id"))) {
			return Backend.result("fail", "该订单不支持此支付方式");
		}
		// The trade number is made here from the order id and the clock, and the signature below
		// is just the hex hash code of that number, not one computed over the answer's fields, so
		// it does not come from UnionPay the way a real trade number and signature would.
		String tn = "TN" + order.get("order_id") + System.nanoTime() % 1000000;
		order.put("tn", tn);
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("tn", tn);
		data.put("respCode", "00");
		data.put("respMsg", "成功");
		data.put("charset", "UTF-8");
		data.put("reqReserved", order.get("order_sn"));
		data.put("transType", "01");
		data.put("version", "1.0.0");
		data.put("signMethod", "MD5");
		data.put("signature", Integer.toHexString(tn.hashCode()));
		Map<String, Object> answer = Backend.result("Success", null);
		answer.put("data", data);
		return answer;
	}

	static Object cancelOrder(Map<String, String> p) {
		Map<String, Object> order = orderById(p.get("order_id"));
		if (order == null || !String.valueOf(p.get("email")).equals(order.get("buyer_email"))) {
			return Backend.result("fail", "订单不存在");
		}
		if (!UNPAID.equals(order.get("status"))) {
			return Backend.result("fail", "该订单不能取消");
		}
		order.put("status", CANCELLED);
		Map<String, Object> spec = spec(str(order.get("spec_id")));
		spec.put("stock", String.valueOf(Integer.parseInt(str(spec.get("stock")))
				+ Integer.parseInt(str(order.get("quantity")))));
		Map<String, Object> coupon = coupon(str(order.get("coupon_sn")));
		if (coupon != null) {
			coupon.put("used", "0");
		}
		return Backend.result("success", null);
	}

	// ---- addresses ----

	static Object addrManage(Map<String, String> p) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> address : addresses(p.get("email"))) {
			list.add(shortAddress(address));
		}
		return list;
	}

	static Object addAddress(Map<String, String> p) {
		if (userByEmail(p.get("email")) == null) {
			return "null";
		}
		Map<String, Object> address = new LinkedHashMap<String, Object>();
		address.put("addr_id", String.valueOf(++lastAddrId));
		address.put("email", p.get("email"));
		fill(address, p);
		ADDRESSES.add(address);
		return shortAddress(address);
	}

	static Object editAddr(Map<String, String> p) {
		Map<String, Object> address = address(p.get("addr_id"), null);
		if (address == null) {
			return "null";
		}
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		for (String key : new String[] { "addr_id", "province", "city", "consignee", "address", "phone_mob" }) {
			answer.put(key, address.get(key));
		}
		return answer;
	}

	static Object updateAddr(Map<String, String> p) {
		Map<String, Object> address = address(p.get("addr_id"), null);
		if (address == null) {
			return "null";
		}
		fill(address, p);
		return shortAddress(address);
	}

	static Object delAddr(Map<String, String> p) {
		Map<String, Object> address = address(p.get("addr_id"), p.get("email"));
		if (address == null) {
			return Backend.result("fail", "地址不存在");
		}
		ADDRESSES.remove(address);
		return Backend.result("success", null);
	}

	// ---- helpers ----

	private static void fill(Map<String, Object> address, Map<String, String> p) {
		address.put("consignee", p.get("name"));
		address.put("phone_mob", p.get("phone"));
		address.put("address", p.get("address"));
		address.put("city", p.get("city"));
		address.put("province", PROVINCE_OF.getOrDefault(p.get("city"), ""));
	}

	private static Map<String, Object> shortAddress(Map<String, Object> address) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("addr_id", address.get("addr_id"));
		answer.put("addr_str", address.get("consignee") + " " + address.get("phone_mob") + " " + address.get("province")
				+ " " + address.get("city") + " " + address.get("address"));
		return answer;
	}

	/** The user's addresses, newest first. */
	private static List<Map<String, Object>> addresses(String email) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> address : ADDRESSES) {
			if (address.get("email").equals(email)) {
				list.add(0, address);
			}
		}
		return list;
	}

	/** The address with this id (owned by email, unless email is null), or null. */
	private static Map<String, Object> address(String addrId, String email) {
		for (Map<String, Object> address : ADDRESSES) {
			if (address.get("addr_id").equals(addrId) && (email == null || email.equals(address.get("email")))) {
				return address;
			}
		}
		return null;
	}

	/** Checks a coupon for quantity × the spec's price; puts its discount into found; answers the refusal or null. */
	private static String checkCoupon(String couponSn, Map<String, Object> spec, int quantity, Map<String, Object> found) {
		Map<String, Object> coupon = coupon(couponSn);
		if (coupon == null) {
			return "优惠券不存在";
		}
		if ("1".equals(coupon.get("used"))) {
			return "优惠券已使用";
		}
		Map<String, Object> goods = goodsOfSpec(spec);
		if (!coupon.get("store_email").equals(goods.get("store_email"))) {
			return "该优惠券不能用于此商品";
		}
		double amount = Double.parseDouble(str(spec.get("price"))) * quantity;
		double minAmount = Double.parseDouble(str(coupon.get("min_amount")));
		if (amount < minAmount) {
			return "订单金额满" + money(minAmount) + "元才能使用此优惠券";
		}
		found.put("discount", coupon.get("discount"));
		return null;
	}

	private static Map<String, Object> coupon(String couponSn) {
		return Backend.find(COUPONS, "coupon_sn", couponSn);
	}

	private static Map<String, Object> goods(String goodsId) {
		return Backend.find(GOODS, "goods_id", goodsId);
	}

	private static List<Map<String, Object>> specs(Map<String, Object> goods) {
		return cast(goods.get("specs"));
	}

	private static Map<String, Object> spec(String specId) {
		for (Map<String, Object> goods : GOODS) {
			for (Map<String, Object> spec : specs(goods)) {
				if (spec.get("spec_id").equals(specId)) {
					return spec;
				}
			}
		}
		return null;
	}

	private static Map<String, Object> goodsOfSpec(Map<String, Object> spec) {
		for (Map<String, Object> goods : GOODS) {
			if (specs(goods).contains(spec)) {
				return goods;
			}
		}
		return null;
	}

	/** E.g. "颜色:白色 尺码:M"; empty for goods without specs. */
	private static String specification(Map<String, Object> goods, Map<String, Object> spec) {
		List<?> names = (List<?>) goods.get("spec_name");
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < names.size(); i++) {
			text.append(i == 0 ? "" : " ").append(names.get(i)).append(":").append(spec.get("spec_" + (i + 1)));
		}
		return text.toString();
	}

	private static double shippingCost(Map<String, Object> way, int quantity) {
		return Double.parseDouble(str(way.get("first"))) + Double.parseDouble(str(way.get("step"))) * (quantity - 1);
	}

	private static void putFees(Map<String, Object> answer, Map<String, Object> order) {
		answer.put("ship_fee", order.get("ship_fee"));
		answer.put("discount", order.get("discount"));
		answer.put("order_amount", order.get("order_amount"));
		answer.put("extm", order.get("extm"));
		answer.put("extm_address", order.get("extm_address"));
		answer.put("extm_info", null);
	}

	private static Map<String, Object> orderById(String orderId) {
		return Backend.find(ORDERS, "order_id", orderId);
	}

	private static Map<String, Object> userByEmail(String email) {
		for (Map<String, Object> user : AccountMethods.USERS) {
			if (user.get("email") != null && user.get("email").equals(email)) {
				return user;
			}
		}
		return null;
	}

	private static int quantity(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String money(double value) {
		return String.format("%.2f", value);
	}

	private static String str(Object value) {
		return value == null ? "" : String.valueOf(value);
	}

	@SuppressWarnings("unchecked")
	private static <T> T cast(Object value) {
		return (T) value;
	}

	private static List<Map<String, Object>> seed(String key) {
		return Backend.SEED.getOrDefault(key, new ArrayList<Map<String, Object>>());
	}

	/** Reads the app's province list and each province's cities (res/values arrays.xml, ids from public.xml). */
	private static void readRegions() {
		try {
			String arrays = new String(Files.readAllBytes(Paths.get("src/main/res/values/arrays.xml")), StandardCharsets.UTF_8);
			String pub = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), StandardCharsets.UTF_8);
			Map<String, List<String>> lists = new LinkedHashMap<String, List<String>>();
			Matcher array = Pattern.compile("<string-array name=\"(\\w+)\">([\\s\\S]*?)</string-array>").matcher(arrays);
			while (array.find()) {
				List<String> items = new ArrayList<String>();
				Matcher item = Pattern.compile("<item>(.*?)</item>").matcher(array.group(2));
				while (item.find()) {
					items.add(item.group(1));
				}
				lists.put(array.group(1), items);
			}
			List<String> provinces = lists.get("provinces");
			Matcher id = Pattern.compile("<public type=\"array\" name=\"(\\w+_province_item)\" id=\"0x7f07(\\w+)\"/>").matcher(pub);
			while (id.find()) {
				String province = provinces.get(Integer.parseInt(id.group(2), 16) - 2);
				for (String city : lists.get(id.group(1))) {
					PROVINCE_OF.put(city, province);
				}
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException("src/main/res/values: " + e);
		}
	}
}
