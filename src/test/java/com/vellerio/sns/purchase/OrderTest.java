/*
 * Tests the order confirmation screen reached from a poster's purchase screen, and what happens
 * when the order is submitted. Each test calls toOrder, which logs in, types a quantity and
 * optional coupons, buys, and returns the loaded screen. The screen's text is checked against the
 * backend's seeded data, and PurchaseMethods' recorded calls and stored orders are checked after
 * taps. With one unit price of 12.50 and a quantity of 2, the goods cost 25.00. Freight, coupon
 * and totals are traced from that sum in the tests below.
 */
package com.vellerio.sns.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.index.goods.purchase.SubmitOrderActivity;
import com.vellerio.sns.ui.more.index.OrderDetialActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.PurchaseMethods;

/** The order confirmation: goods, address and shipping ways; choosing a way; submitting the order. */
public class OrderTest extends PurchaseTestBase {

	/**
	 * With no coupon and no shipping way chosen yet, the discount reads 0.0 and the freight line
	 * shows only the goods cost (2 × 12.50 = 25.00).
	 */
	@Test
	public void confirmationShowsGoodsStoreAddressAndShippingWays() {
		SubmitOrderActivity order = toOrder("3", "2", null, null);
		assertEquals("海报3", text(order, R.id.activity_submit_order_text_title));
		assertEquals("数量：2", text(order, R.id.activity_submit_order_text_count));
		assertEquals("单价：12.50 优惠：0.0元", text(order, R.id.activity_submit_order_text_price));
		assertEquals("王掌柜小店", text(order, R.id.activity_submit_order_text_company_name));
		assertEquals("李小姐 13800000002 陕西 西安 长安路8号", text(order, R.id.activity_submit_order_text_address));
		assertEquals(Arrays.asList("快递：12.00", "EMS：25.00"), options(order.findViewById(R.id.activity_submit_order_flowlayout_express)));
		assertEquals(order.getString(R.string.purchase_freight, "25.00"), text(order, R.id.activity_submit_order_text_freight));
		assertEquals(View.GONE, order.findViewById(R.id.activity_submit_order_btn_add_address).getVisibility());
		// The confirmation load calls selExp with the quantity, goods id and buyer; addr_id is
		// expected to be sent empty at this point.
		Map<String, String> selExp = last("selExp");
		assertEquals(Arrays.asList("2", "3", BUYER, ""),
				Arrays.asList(selExp.get("quantitly"), selExp.get("id"), selExp.get("email"), selExp.get("addr_id")));
	}

	/**
	 * seedCatalogue restores the address list before each test, so clearing it here affects only
	 * this test.
	 */
	@Test
	public void withoutAnAddressOnlyTheAddAddressButtonShows() {
		// Must run before toOrder, because the screen reads the buyer's addresses while it loads.
		PurchaseMethods.ADDRESSES.clear();
		SubmitOrderActivity order = toOrder("3", "1", null, null);
		assertEquals(View.VISIBLE, order.findViewById(R.id.activity_submit_order_btn_add_address).getVisibility());
		assertEquals(View.GONE, order.findViewById(R.id.activity_submit_order_layout_address).getVisibility());
		assertEquals(View.GONE, order.findViewById(R.id.activity_submit_order_layout_express).getVisibility());
	}

	/**
	 * Coupon YH5 takes 5.00 off: EMS gives 25.00 + 25.00 − 5.00 = 45.00, and express gives 25.00 +
	 * 12.00 − 5.00 = 32.00.
	 */
	@Test
	public void submitNeedsAShippingWayWhichUpdatesTheFreightLine() {
		SubmitOrderActivity order = toOrder("3", "2", "YH5", null);
		// Counts the order calls before the tap, so the check after it proves that no request went
		// out while no shipping way was chosen.
		int sent = calls("order").size();
		order.findViewById(R.id.activity_submit_order_btn_pay).performClick();
		assertEquals("请选择配送方式", ShadowToast.getTextOfLatestToast());
		assertEquals(sent, calls("order").size());
		shipping(order, 1).performClick();
		assertEquals(order.getString(R.string.purchase_freight, "45.00"), text(order, R.id.activity_submit_order_text_freight));
		shipping(order, 0).performClick();
		assertEquals(order.getString(R.string.purchase_freight, "32.00"), text(order, R.id.activity_submit_order_text_freight));
	}

	/**
	 * The detail repeats the sums from choosing express: delivery 12.00, discount 5.00 and paid
	 * 32.00. The request carries spec 31, quantity 2, address 1, shipping way 1 and the applied
	 * coupon.
	 */
	@Test
	public void submittedOrderOpensItsDetail() {
		SubmitOrderActivity order = toOrder("3", "2", "YH5", null);
		shipping(order, 0).performClick();
		order.findViewById(R.id.activity_submit_order_btn_pay).performClick();
		OrderDetialActivity detail = follow(order, OrderDetialActivity.class);
		// The detail fills in after its own load, so the test waits for a non-empty status before
		// it reads any field.
		idleUntil(() -> text(detail, R.id.order_status).length() > 0);
		// The order the backend stored is the source for the id and the order number the detail
		// must show.
		Map<String, Object> placed = PurchaseMethods.ORDERS.get(0);
		assertEquals(placed.get("order_id"), detail.getIntent().getStringExtra("orderId"));
		assertEquals("待付款", text(detail, R.id.order_status));
		assertEquals(placed.get("order_sn"), text(detail, R.id.tv_order_sn));
		assertEquals("王掌柜小店", text(detail, R.id.order_seller));
		assertEquals("手工香皂", text(detail, R.id.tv_order_goods_name));
		assertEquals("2", text(detail, R.id.tv_order_goods_num));
		assertEquals(Arrays.asList("12.00", "5.00", "32.00"), Arrays.asList(text(detail, R.id.order_delivery_price),
				text(detail, R.id.order_discount), text(detail, R.id.order_payamount)));
		assertEquals("李小姐 13800000002", text(detail, R.id.receiver_name));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_rl).getVisibility());
		Map<String, String> sent = last("order");
		assertEquals(Arrays.asList("31", "2", "1", "1", BUYER, "YH5"), Arrays.asList(sent.get("spec_id"), sent.get("quantitly"),
				sent.get("addr_id"), sent.get("shipping_id"), sent.get("buyer_email"), sent.get("coupon_sn")));
		// Buying two units is expected to leave spec 31 with a stock of 98.
		assertEquals(98, PurchaseMethods.stock("31"));
	}

	@Test
	public void refusedOrderShowsTheServersAlert() {
		// a coupon typed but never applied goes out with the order and is checked there
		SubmitOrderActivity order = toOrder("3", "2", null, "NOSUCH");
		shipping(order, 0).performClick();
		// Clears toasts from earlier steps, such as logging in, so the wait below stops only on
		// the server's answer to the submit.
		ShadowToast.reset();
		order.findViewById(R.id.activity_submit_order_btn_pay).performClick();
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("优惠券不存在", ShadowToast.getTextOfLatestToast());
		// A refused order must not be stored, and no detail screen may be started.
		assertEquals(0, PurchaseMethods.ORDERS.size());
		assertNull(shadowOf(order).getNextStartedActivity());
	}

	/**
	 * Each cell of the express flow layout is a ViewGroup whose first child is the tappable
	 * option; options reads its text the same way. An index past the last cell gives null, which
	 * makes the outer cast's getChildAt throw.
	 */
	private static View shipping(SubmitOrderActivity order, int index) {
		return ((ViewGroup) ((ViewGroup) order.findViewById(R.id.activity_submit_order_flowlayout_express)).getChildAt(index)).getChildAt(0);
	}
}
