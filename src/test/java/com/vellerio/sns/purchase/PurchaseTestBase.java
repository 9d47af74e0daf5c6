/*
 * Shared helpers for the purchase tests. Before each test the backend catalogue is reseeded and
 * the session cleared, so every test starts logged out. The navigation helpers chain in a fixed
 * order: logIn, then openGoods, then typing and tapping on the goods screen, then follow to the
 * next screen. Each step waits with idleUntil for a visible sign that the asynchronous load has
 * finished. last and options read back what the backend received and what the screens show.
 */
package com.vellerio.sns.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.vellerio.sns.AppTestBase;
import com.vellerio.sns.R;
import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.cache.ModelCache;
import com.vellerio.sns.ui.index.goods.purchase.PurchaseGoodsDetailActivity;
import com.vellerio.sns.ui.index.goods.purchase.SubmitOrderActivity;
import com.vellerio.sns.util.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.PurchaseMethods;

/** What the purchase tests share: the seeded catalogue, logging in and out, the goods screen, the backend's calls. */
abstract class PurchaseTestBase extends AppTestBase {
	/**
	 * The account toOrder logs in with; tests compare it against the email parameters sent to the
	 * server.
	 */
	static final String BUYER = "li@vellerio.com";
	static final String MERCHANT = "shop@vellerio.com";

	/**
	 * Runs before every test, so catalogue changes, orders and stock counts do not carry over
	 * between tests, and toOrder always has to log in first.
	 */
	@Before
	public void seedCatalogue() {
		PurchaseMethods.reset();
		UserSession.getInstance().clearUser();
	}

	/** Logs in through the log-in screen and waits until it hands RESULT_OK back. */
	static void logIn(String email) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.get_name_edit)).setText(email);
		((EditText) login.findViewById(R.id.get_password_edit)).setText("123456");
		login.findViewById(R.id.loginUserBtn).performClick();
		// The log-in screen finishes only after the server's answer has been handled, so the
		// result code is read only after the wait.
		idleUntil(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
	}

	/** The poster's buy button: the goods go into ModelCache and the purchase screen opens and loads them. */
	static PurchaseGoodsDetailActivity openGoods(String goodsId) {
		GoodsDetail poster = new GoodsDetail();
		poster.setGoods_id(goodsId);
		poster.setTitle("海报" + goodsId);
		poster.setCover("http://www.social-app.example/img/poster" + goodsId + ".png");
		// The purchase screen reads its goods from ModelCache during setup, so the cache has to be
		// filled before the activity is built.
		ModelCache.getInstance().setGoodsDetail(poster);
		PurchaseGoodsDetailActivity activity = Robolectric.buildActivity(PurchaseGoodsDetailActivity.class).setup().get();
		// Goods with specs fill spec_container, and goods without them show the quantity panel
		// instead; either one means the load has finished.
		idleUntil(() -> ((ViewGroup) activity.findViewById(R.id.spec_container)).getChildCount() > 0
				|| activity.findViewById(R.id.quantity_panel).getVisibility() == View.VISIBLE);
		return activity;
	}

	/** Logs the buyer in, opens the goods, types the quantity (and applies or types a coupon), buys, and waits for the order screen to load. */
	static SubmitOrderActivity toOrder(String goodsId, String quantity, String appliedCoupon, String typedCoupon) {
		// Logs in only while no user is stored, so a test that has already logged in keeps its
		// session.
		if (UserSession.getInstance().getUser() == null) {
			logIn(BUYER);
		}
		PurchaseGoodsDetailActivity goods = openGoods(goodsId);
		type(goods, R.id.purchase_quantity, quantity);
		if (appliedCoupon != null) {
			type(goods, R.id.coupon_input, appliedCoupon);
			// Resetting before the tap makes the wait below stop on the apply response's toast,
			// not on one shown earlier.
			ShadowToast.reset();
			goods.findViewById(R.id.apply_btn).performClick();
			idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		}
		// A typed coupon is left in the field without being applied, so it goes out with the order
		// as it stands.
		if (typedCoupon != null) {
			type(goods, R.id.coupon_input, typedCoupon);
		}
		goods.findViewById(R.id.add_cart_btn).performClick();
		SubmitOrderActivity order = follow(goods, SubmitOrderActivity.class);
		// The store name is filled from the server, so a non-empty name means the order screen has
		// loaded.
		idleUntil(() -> text(order, R.id.activity_submit_order_text_company_name).length() > 0);
		return order;
	}

	/** Taps the option with this text in the given option group (R.id.spec1 or R.id.spec2). */
	static void pick(Activity activity, int group, String option) {
		// Each option group holds a layout_option container whose children each carry an rb_edit
		// button with the option's text.
		ViewGroup options = (ViewGroup) activity.findViewById(group).findViewById(R.id.layout_option);
		for (int i = 0; i < options.getChildCount(); i++) {
			TextView button = (TextView) options.getChildAt(i).findViewById(R.id.rb_edit);
			if (option.equals(button.getText().toString())) {
				button.performClick();
				idleUntil(() -> true);
				return;
			}
		}
		// Reached only when no button text equals the option, so a misspelled option fails the
		// test instead of silently tapping nothing.
		throw new AssertionError("no option " + option);
	}

	/** The texts of the options in an option group or a flow layout of cells. */
	static List<String> options(View flow) {
		List<String> texts = new ArrayList<String>();
		ViewGroup options = (ViewGroup) flow;
		for (int i = 0; i < options.getChildCount(); i++) {
			// Assumes each child is a ViewGroup whose first child is a TextView, which is the
			// layout shared by option groups and flow-layout cells.
			texts.add(((TextView) ((ViewGroup) options.getChildAt(i)).getChildAt(0)).getText().toString());
		}
		return texts;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** The parameters of the latest call of this server method. */
	static Map<String, String> last(String method) {
		List<Map<String, String>> calls = calls(method);
		// With no recorded call the index is −1 and get throws, so asking for a method that was
		// never called fails the test.
		return calls.get(calls.size() - 1);
	}

	/** The activity the app starts next from this one, built with the app's intent. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent[] next = new Intent[1];
		// A one-element array holds the intent, because the lambda cannot assign a local variable.
		// The wait ends once the screen has started anything.
		idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(type.getName(), next[0].getComponent().getClassName());
		// Clears the queue so that a later follow from the same screen does not see this intent
		// again.
		shadowOf(from).clearNextStartedActivities();
		// Building with the app's own intent lets the next screen read the extras the app put in
		// it.
		return Robolectric.buildActivity(type, next[0]).setup().get();
	}
}
