/*
 * Covers the address flow between the order screen, the address book and the add/edit form. Each
 * click that opens another screen is caught by forResult as a started-for-result intent, and its
 * request code is checked there. The test then builds that screen from the intent and hands its
 * result back with receiveResult, standing in for the system's round trip. Server state lives in
 * PurchaseMethods.ADDRESSES and is seeded or cleared directly. The requests the screens send are
 * read back through last and calls, and book rows are read as the text of each row's tv_address.
 */
package com.vellerio.sns.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.index.goods.purchase.AddAddressActivity;
import com.vellerio.sns.ui.index.goods.purchase.AddressActivity;
import com.vellerio.sns.ui.index.goods.purchase.SubmitOrderActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.PurchaseMethods;

/** Addresses: picking or adding one from the order, the address book, the address form. */
public class AddressTest extends PurchaseTestBase {

	/**
	 * The order starts with the address added here, so the book holds two rows: the new one first
	 * and the buyer's own 长安路8号 second. Tapping row 1 picks that older address, whose id is "1",
	 * which is why the reloaded order must send addr_id "1" to selExp.
	 */
	@Test
	public void pickingAnotherAddressReloadsTheOrderWithIt() {
		addAddress("张三", "13900000003", "深圳", "深南大道9号");
		SubmitOrderActivity order = toOrder("3", "1", null, null);
		assertEquals("张三 13900000003 广东 深圳 深南大道9号", text(order, R.id.activity_submit_order_text_address));
		ShadowActivity.IntentForResult open = forResult(order, R.id.activity_submit_order_layout_address, 207);
		AddressActivity book = openBook(open, 2);
		ListView list = (ListView) book.findViewById(R.id.consignee_list);
		list.performItemClick(row(list, 1), 1, 1);
		// Picking finishes the book at once, before any idling; its result code and intent are
		// then passed to the order by hand.
		assertTrue(book.isFinishing());
		shadowOf(order).receiveResult(open.intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
		idleUntil(() -> text(order, R.id.activity_submit_order_text_address).contains("长安路8号"));
		assertEquals("1", last("selExp").get("addr_id"));
	}

	/**
	 * With the server's address list emptied, the order has no address and offers the add button
	 * with request 225. Once the form's result comes back, the address text fills in and the
	 * button is hidden. The form was left on its default region, so the city sent is 西安.
	 */
	@Test
	public void firstAddressAddedFromTheOrderIsShown() {
		PurchaseMethods.ADDRESSES.clear();
		SubmitOrderActivity order = toOrder("3", "1", null, null);
		ShadowActivity.IntentForResult open = forResult(order, R.id.activity_submit_order_btn_add_address, 225);
		AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, open.intent).setup().get();
		fill(form, "王五", "13900000005", "南大街1号");
		form.findViewById(R.id.ok_btn).performClick();
		idleUntil(form::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		shadowOf(order).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
		idleUntil(() -> text(order, R.id.activity_submit_order_text_address).length() > 0);
		assertEquals("王五 13900000005 陕西 西安 南大街1号", text(order, R.id.activity_submit_order_text_address));
		assertEquals(View.GONE, order.findViewById(R.id.activity_submit_order_btn_add_address).getVisibility());
		assertEquals(last("addAddress").get("city"), "西安");
	}

	@Test
	public void addressBookAddsAndEditsAndTheListFollows() {
		// Opens the book with its single seeded address; the add button must use request 218.
		AddressActivity book = openBook(forResult(toOrder("3", "1", null, null), R.id.activity_submit_order_layout_address, 207), 1);
		ShadowActivity.IntentForResult add = forResult(book, R.id.add_popup, 218);
		AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, add.intent).setup().get();
		fill(form, "王五", "13900000005", "南大街1号");
		form.findViewById(R.id.ok_btn).performClick();
		idleUntil(form::isFinishing);
		shadowOf(book).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
		// The list is compared right after receiveResult with no idling, so the book must show the
		// returned address at once, placed first.
		assertEquals(Arrays.asList("王五 13900000005 陕西 西安 南大街1号", "李小姐 13800000002 陕西 西安 长安路8号"), rows(book));

		ListView list = (ListView) book.findViewById(R.id.consignee_list);
		// The option button on row 1, 李小姐's address, starts the editor with request 217 and that
		// address's id "1" as addr_id.
		row(list, 1).findViewById(R.id.bt_option).performClick();
		idleUntil(() -> shadowOf(book).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult edit = shadowOf(book).getNextStartedActivityForResult();
		assertEquals(217, edit.requestCode);
		assertEquals("1", edit.intent.getStringExtra("addr_id"));
		AddAddressActivity editor = Robolectric.buildActivity(AddAddressActivity.class, edit.intent).setup().get();
		// The editor fills the stored address after it opens, so the test waits for the phone
		// field before changing anything.
		idleUntil(() -> text(editor, R.id.phone).length() > 0);
		assertEquals("李小姐", text(editor, R.id.consignee));
		type(editor, R.id.phone, "13800000009");
		editor.findViewById(R.id.ok_btn).performClick();
		idleUntil(editor::isFinishing);
		shadowOf(book).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
		assertEquals("李小姐 13800000009 陕西 西安 长安路8号", rows(book).get(1));
		// Only the phone was changed, so the row shows the new number and updateAddr carries it.
		assertEquals("13800000009", last("updateAddr").get("phone"));
	}

	/**
	 * The long-press listener returns true, which consumes the gesture, so no item click follows
	 * and the book stays open instead of handing back an address.
	 */
	@Test
	public void longPressAsksAndDeletesWithoutPickingTheAddress() {
		addAddress("张三", "13900000003", "深圳", "深南大道9号");
		AddressActivity book = openBook(forResult(toOrder("3", "1", null, null), R.id.activity_submit_order_layout_address, 207), 2);
		ListView list = (ListView) book.findViewById(R.id.consignee_list);
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定删除这个地址吗？", shadowOf(ask).getTitle().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(Arrays.asList("李小姐 13800000002 陕西 西安 长安路8号"), rows(book));
		assertFalse(book.isFinishing());
		// The delete also reached the server, which leaves one stored address.
		assertEquals(1, PurchaseMethods.ADDRESSES.size());

		// an address that is gone on the server is not removed from the list
		PurchaseMethods.ADDRESSES.clear();
		list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleUntil(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
		// The failed delete leaves the single row in place.
		assertEquals(1, rows(book).size());
	}

	/**
	 * The form opens on 陕西-西安. Choosing 广东 moves the city to 广州 before 深圳 is chosen, so the city
	 * list follows the province. An empty phone then blocks the submit: no addAddress request is
	 * counted, and the form stays open.
	 */
	@Test
	public void formProvinceDrivesTheCityAndEmptyFieldsSendNothing() {
		AddressActivity book = openBook(forResult(toOrder("3", "1", null, null), R.id.activity_submit_order_layout_address, 207), 1);
		AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, forResult(book, R.id.add_popup, 218).intent).setup().get();
		idleUntil(() -> text(form, R.id.region).length() > 0);
		assertEquals("陕西-西安", text(form, R.id.region));
		select(form, R.id.province, "广东");
		assertEquals("广东-广州", text(form, R.id.region));
		select(form, R.id.city, "深圳");
		assertEquals("广东-深圳", text(form, R.id.region));
		int sent = calls("addAddress").size();
		fill(form, "王五", "", "南大街1号");
		form.findViewById(R.id.ok_btn).performClick();
		idleUntil(() -> true);
		assertEquals(sent, calls("addAddress").size());
		assertFalse(form.isFinishing());
	}

	/**
	 * Row 0 is 张三's 深圳 address. The editor must come up showing 广东-深圳 with 深圳 selected rather than
	 * the province's first city. Submitting it unchanged sends 深圳 back to updateAddr.
	 */
	@Test
	public void editKeepsTheStoredProvinceAndCity() {
		addAddress("张三", "13900000003", "深圳", "深南大道9号");
		AddressActivity book = openBook(forResult(toOrder("3", "1", null, null), R.id.activity_submit_order_layout_address, 207), 2);
		ListView list = (ListView) book.findViewById(R.id.consignee_list);
		row(list, 0).findViewById(R.id.bt_option).performClick();
		idleUntil(() -> shadowOf(book).peekNextStartedActivityForResult() != null);
		AddAddressActivity editor = Robolectric.buildActivity(AddAddressActivity.class,
				shadowOf(book).getNextStartedActivityForResult().intent).setup().get();
		idleUntil(() -> "广东-深圳".equals(text(editor, R.id.region)));
		assertEquals("深圳", ((Spinner) editor.findViewById(R.id.city)).getSelectedItem().toString());
		editor.findViewById(R.id.ok_btn).performClick();
		idleUntil(editor::isFinishing);
		assertEquals("深圳", last("updateAddr").get("city"));
	}

	/** Another address of the buyer, already on the server. */
	private static void addAddress(String name, String phone, String city, String street) {
		// Posts straight to the backend under BUYER's email, so the address exists before any
		// screen opens; only the city is passed, with no province.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("email", BUYER);
		params.put("phone", phone);
		params.put("address", street);
		params.put("name", name);
		params.put("city", city);
		Backend.call("addAddress", params);
	}

	/**
	 * If the click opened nothing, next is null and reading its request code throws; a wrong
	 * request code fails the assertion.
	 */
	private static ShadowActivity.IntentForResult forResult(Activity from, int button, int requestCode) {
		from.findViewById(button).performClick();
		ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(requestCode, next.requestCode);
		return next;
	}

	/**
	 * Waits until the book's list holds the given number of rows, so callers read rows only after
	 * the load.
	 */
	private static AddressActivity openBook(ShadowActivity.IntentForResult open, int rows) {
		AddressActivity book = Robolectric.buildActivity(AddressActivity.class, open.intent).setup().get();
		idleUntil(() -> ((ListView) book.findViewById(R.id.consignee_list)).getAdapter().getCount() == rows);
		return book;
	}

	/**
	 * A filled region text is used throughout as the sign that the form has finished loading; the
	 * three fields are typed only after it.
	 */
	private static void fill(AddAddressActivity form, String name, String phone, String street) {
		idleUntil(() -> text(form, R.id.region).length() > 0);
		type(form, R.id.consignee, name);
		type(form, R.id.phone, phone);
		type(form, R.id.address, street);
	}

	/**
	 * Finds the item by its text and selects it. The wait covers the spinner reporting the new
	 * selection, and the extra main-looper idle lets the posted selection callback run, which
	 * updates the region and the dependent city list. Throws AssertionError when no item matches.
	 */
	private static void select(Activity form, int spinner, String item) {
		Spinner view = (Spinner) form.findViewById(spinner);
		for (int i = 0; i < view.getCount(); i++) {
			if (item.equals(view.getItemAtPosition(i).toString())) {
				view.setSelection(i);
				idleUntil(() -> view.getSelectedItem().toString().equals(item));
				shadowOf(form.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no " + item);
	}

	/**
	 * Builds a fresh row view from the adapter with no recycled view, so the row carries the
	 * listeners getView binds.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Reads each row's tv_address text in adapter order, giving a list that can be compared whole.
	 */
	private static List<String> rows(AddressActivity book) {
		ListView list = (ListView) book.findViewById(R.id.consignee_list);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(((TextView) row(list, i).findViewById(R.id.tv_address)).getText().toString());
		}
		return rows;
	}
}
