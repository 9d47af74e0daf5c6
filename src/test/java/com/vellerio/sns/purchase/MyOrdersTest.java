/*
 * Covers the orders list reached from More, an order's detail, and its pay and cancel buttons.
 * Orders are placed straight on the backend by placeOrder, so the lists load real rows. The
 * ListView wraps its adapter in a HeaderViewListAdapter: order rows are read from the wrapped
 * adapter, while the footer comes from the outer one. Paying is followed either through the
 * install dialog or through the request-10 activity result. Server state is read from
 * PurchaseMethods.ORDERS and its stock.
 */
package com.vellerio.sns.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.MoreActivity;
import com.vellerio.sns.ui.more.OrderActivity;
import com.vellerio.sns.ui.more.index.OrderDetialActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.PurchaseMethods;

/** My orders (More's orders entry), an order's detail, paying and cancelling it. */
public class MyOrdersTest extends PurchaseTestBase {

	/**
	 * JUnit runs this after every test, pass or fail, so the 0 passed to answer in one test is
	 * replaced by -1 before the next.
	 */
	@After
	public void noPlugin() {
		com.b.a.answer(-1);
	}

	/**
	 * Order ids count up from 1001, so twelve orders run from 1001 to 1012. The list shows the
	 * newest first, ten at a time: the first page holds 1012 down to 1003, so row 0 is
	 * ORDERS.get(11). Tapping the footer asks for the page after last_id 1003 and brings in the
	 * last two, ending with ORDERS.get(0). The first request has an empty type, unlike a
	 * merchant's "sold".
	 */
	@Test
	public void ordersEntryAsksToLogInThenListsTheBuyersOrdersNewestFirstAndPages() {
		for (int i = 0; i < 12; i++) {
			placeOrder();
		}
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.more_order_button).performClick();
		// Nobody is logged in yet, so More starts the login screen for result; logIn sets the user
		// before that result is handed back.
		ShadowActivity.IntentForResult login = shadowOf(more).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		logIn(BUYER);
		shadowOf(more).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
		OrderActivity orders = follow(more, OrderActivity.class);
		idleUntil(() -> rows(orders).size() == 10);
		assertEquals(Arrays.asList("王掌柜小店", "待付款", PurchaseMethods.ORDERS.get(11).get("order_sn"), "手工香皂"), rows(orders).get(0));
		assertEquals("", last("orderList").get("type"));
		footer(orders).performClick();
		idleUntil(() -> rows(orders).size() == 12);
		assertEquals("1003", last("orderList").get("last_id"));
		assertEquals(PurchaseMethods.ORDERS.get(0).get("order_sn"), rows(orders).get(11).get(2));
	}

	/**
	 * The first visit loads one order. The second visit comes after the server's orders are
	 * cleared, and it must show the empty text and hide the list rather than keep the earlier row.
	 * It must also ask from the start with an empty last_id.
	 */
	@Test
	public void noOrdersShowTheEmptyTextAlsoAfterAnEarlierVisit() {
		placeOrder();
		logIn(BUYER);
		OrderActivity first = openOrders();
		idleUntil(() -> rows(first).size() == 1);
		first.findViewById(R.id.back_btn).performClick();
		PurchaseMethods.ORDERS.clear();
		OrderActivity second = openOrders();
		idleUntil(() -> second.findViewById(R.id.orderNumbers).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, second.findViewById(R.id.order_list).getVisibility());
		assertEquals("", last("orderList").get("last_id"));
	}

	/**
	 * A merchant's list is requested with type "sold" and the merchant's email. Each row hides its
	 * seller name, and a tap opens no detail.
	 */
	@Test
	public void merchantListsSoldOrdersWithoutSellerAndOpensNoDetail() {
		placeOrder();
		logIn(MERCHANT);
		OrderActivity orders = openOrders();
		idleUntil(() -> rows(orders).size() == 1);
		assertEquals("sold", last("orderList").get("type"));
		assertEquals(MERCHANT, last("orderList").get("email"));
		ListView list = (ListView) orders.findViewById(R.id.order_list);
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.sellerName).getVisibility());
		list.performItemClick(row(list, 0), 1, 1);
		assertNull(shadowOf(orders).getNextStartedActivity());
	}

	/**
	 * The amounts come from two of goods 3: 2 × 12.50 = 25.00, plus 12.00 delivery and no
	 * discount, gives 37.00. The pay area is shown while the order is 待付款.
	 */
	@Test
	public void tappingAnOrderShowsItsDetail() {
		OrderDetialActivity detail = openDetail();
		assertEquals(Arrays.asList("待付款", PurchaseMethods.ORDERS.get(0).get("order_sn"), "王掌柜小店", "手工香皂"),
				Arrays.asList(text(detail, R.id.order_status), text(detail, R.id.tv_order_sn), text(detail, R.id.order_seller),
						text(detail, R.id.tv_order_goods_name)));
		assertEquals("1001", last("orderView").get("orderId"));
		assertEquals(Arrays.asList("029-88886666", "西安市雁塔路1号", "12.00", "0.00", "37.00", "李小姐 13800000002", "陕西 西安 长安路8号"),
				Arrays.asList(text(detail, R.id.shop_phone), text(detail, R.id.shop_addr), text(detail, R.id.order_delivery_price),
						text(detail, R.id.order_discount), text(detail, R.id.order_payamount), text(detail, R.id.receiver_name),
						text(detail, R.id.receiver_address)));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_rl).getVisibility());
	}

	/**
	 * The pay request carries order 1001, the buyer's email, the password 123456 and payment id 1.
	 * Confirming the install offer raises PayPlugin.installs by one, and the order stays 待付款 both
	 * on the server and on screen.
	 */
	@Test
	public void payWithoutThePluginOffersItsInstallAndLeavesTheOrderUnpaid() {
		OrderDetialActivity detail = openDetail();
		int installs = com.payplugin.PayPlugin.installs;
		detail.findViewById(R.id.btn_pay_now).performClick();
		// The offer dialog is told apart from other alerts by its message text, as installOffer
		// checks.
		idleUntil(() -> installOffer() != null);
		Map<String, String> pay = last("gotoPayMobile");
		assertEquals(Arrays.asList("1001", BUYER, "123456", "1"),
				Arrays.asList(pay.get("order_id"), pay.get("email"), pay.get("password"), pay.get("payment_id")));
		AlertDialog offer = installOffer();
		assertEquals("提示", shadowOf(offer).getTitle().toString());
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleUntil(() -> !offer.isShowing());
		assertEquals(installs + 1, com.payplugin.PayPlugin.installs);
		assertEquals("待付款", PurchaseMethods.ORDERS.get(0).get("status"));
		assertEquals("待付款", text(detail, R.id.order_status));
	}

	/**
	 * Each pay tap must start an activity with request 10 and the order's tn. Its result is fed
	 * back with a pay_result extra, and the matching toast is checked. After the final success the
	 * screen shows 待发货 and hides the pay area.
	 */
	@Test
	public void pluginResultsShowWhatThePluginAnswered() {
		OrderDetialActivity detail = openDetail();
		com.b.a.answer(0);
		String[][] results = { { "fail", "支付失败" }, { "cancel", "支付已取消" }, { "success", "支付成功，等待商家发货" } };
		for (String[] result : results) {
			detail.findViewById(R.id.btn_pay_now).performClick();
			// peek does not consume the started intent, so the get on the next line still receives
			// it.
			idleUntil(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
			ShadowActivity.IntentForResult plugin = shadowOf(detail).getNextStartedActivityForResult();
			assertEquals(10, plugin.requestCode);
			assertEquals(PurchaseMethods.ORDERS.get(0).get("tn"), plugin.intent.getStringExtra("tn"));
			shadowOf(detail).receiveResult(plugin.intent, Activity.RESULT_OK, new Intent().putExtra("pay_result", result[0]));
			assertEquals(result[1], ShadowToast.getTextOfLatestToast());
		}
		assertEquals("待发货", text(detail, R.id.order_status));
		assertEquals(View.GONE, detail.findViewById(R.id.pay_rl).getVisibility());
		// the app tells the server nothing; UnionPay's notice does
		assertEquals("待付款", PurchaseMethods.ORDERS.get(0).get("status"));
		assertTrue(PurchaseMethods.payNotify((String) PurchaseMethods.ORDERS.get(0).get("tn")));
		assertEquals("待发货", PurchaseMethods.ORDERS.get(0).get("status"));
	}

	/**
	 * Cancelling finishes the detail, marks order 1001 已取消 on the server, and spec 31's stock then
	 * reads 100. A fresh list shows 已取消 as the row's second column.
	 */
	@Test
	public void cancelClosesTheDetailAndTheListShowsTheOrderCancelled() {
		OrderActivity orders = openOrders(placeOrder());
		OrderDetialActivity detail = detailOf(orders);
		detail.findViewById(R.id.btn_reload_order).performClick();
		idleUntil(detail::isFinishing);
		assertEquals(Arrays.asList("1001", BUYER), Arrays.asList(last("cancelOrder").get("order_id"), last("cancelOrder").get("email")));
		assertEquals("已取消", PurchaseMethods.ORDERS.get(0).get("status"));
		assertEquals(100, PurchaseMethods.stock("31"));
		OrderActivity again = openOrders();
		idleUntil(() -> rows(again).size() == 1);
		assertEquals("已取消", rows(again).get(0).get(1));
	}

	/**
	 * The order is cancelled on the server while the detail still offers pay and cancel. Both are
	 * refused with the server's messages, no install offer appears, and the detail stays open.
	 */
	@Test
	public void payOrCancelOfAnOrderNoLongerUnpaidShowsTheServersAlert() {
		OrderDetialActivity detail = openDetail();
		PurchaseMethods.ORDERS.get(0).put("status", "已取消");
		detail.findViewById(R.id.btn_pay_now).performClick();
		idleUntil(() -> "该订单不能支付".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(installOffer());
		detail.findViewById(R.id.btn_reload_order).performClick();
		idleUntil(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!detail.isFinishing());
	}

	/** The dialog that offers to install the UnionPay plugin, if it shows. */
	private static AlertDialog installOffer() {
		// Returns null when the latest dialog is closed, has no message, or carries some other
		// message.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() && shadowOf(dialog).getMessage() != null
				&& "是否安装银联控件？".equals(shadowOf(dialog).getMessage().toString()) ? dialog : null;
	}

	/** An earlier order of the buyer: two of goods 3 by 快递 to her address. */
	private static boolean placeOrder() {
		// Orders two of spec 31 to address 1 with shipping 1 and no coupon. It returns whether the
		// backend's reply contains "success", which openOrders(boolean) asserts.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("spec_id", "31");
		params.put("quantitly", "2");
		params.put("addr_id", "1");
		params.put("shipping_id", "1");
		params.put("buyer_email", BUYER);
		params.put("coupon_sn", "");
		return Backend.call("order", params).contains("success");
	}

	/** More's orders entry, logged in. */
	private static OrderActivity openOrders() {
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.more_order_button).performClick();
		return follow(more, OrderActivity.class);
	}

	/**
	 * Taking placeOrder's result as the argument makes the order exist before logging in and
	 * opening the list; the method then waits for exactly one row.
	 */
	private static OrderActivity openOrders(boolean placed) {
		assertTrue(placed);
		logIn(BUYER);
		OrderActivity orders = openOrders();
		idleUntil(() -> rows(orders).size() == 1);
		return orders;
	}

	private static OrderDetialActivity openDetail() {
		return detailOf(openOrders(placeOrder()));
	}

	/** Taps the first order and waits for its detail. */
	private static OrderDetialActivity detailOf(OrderActivity orders) {
		ListView list = (ListView) orders.findViewById(R.id.order_list);
		// The click goes to list position 1, while the row view comes from index 0 of the wrapped
		// adapter.
		list.performItemClick(row(list, 0), 1, 1);
		OrderDetialActivity detail = follow(orders, OrderDetialActivity.class);
		// A filled amount field is taken as the sign that the order's detail has loaded.
		idleUntil(() -> text(detail, R.id.order_payamount).length() > 0);
		return detail;
	}

	private static ListAdapter orderAdapter(OrderActivity orders) {
		// Unwrapping the HeaderViewListAdapter gives counts and views without the header and
		// footer views.
		return ((HeaderViewListAdapter) ((ListView) orders.findViewById(R.id.order_list)).getAdapter()).getWrappedAdapter();
	}

	private static View row(ListView list, int position) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(position, null, list);
	}

	private static View footer(OrderActivity orders) {
		ListView list = (ListView) orders.findViewById(R.id.order_list);
		// The last position of the outer adapter is the footer, whose tap loads the next page.
		return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	/** Each order row: seller, status, sn, first goods name. */
	private static List<List<String>> rows(OrderActivity orders) {
		ListView list = (ListView) orders.findViewById(R.id.order_list);
		List<List<String>> rows = new ArrayList<List<String>>();
		// Counting with the wrapped adapter keeps the footer from being read as an order row.
		for (int i = 0; i < orderAdapter(orders).getCount(); i++) {
			View row = row(list, i);
			rows.add(Arrays.asList(((TextView) row.findViewById(R.id.sellerName)).getText().toString(),
					((TextView) row.findViewById(R.id.status)).getText().toString(),
					((TextView) row.findViewById(R.id.sn)).getText().toString(),
					((TextView) row.findViewById(R.id.name)).getText().toString()));
		}
		return rows;
	}
}
