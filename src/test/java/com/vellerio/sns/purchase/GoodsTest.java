/*
 * Exercises the purchase screen for several goods on the backend. Goods 1 has two option levels
 * and goods 2 has one. Goods 3 shows its price of 12.50 as soon as it opens, and goods 4 refuses
 * mobile payment. Screens are opened with openGoods, and options are picked with pick. Most checks
 * read the stock, price and total texts after each change, or the recorded useCoupon and goodsView
 * requests. Buying is judged by the activity the buy button starts, or by the toast shown when it
 * refuses.
 */
package com.vellerio.sns.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.service.remote.GoodsApiImpl;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.cache.ModelCache;
import com.vellerio.sns.ui.index.spread.AdSpreadPagerActivity;
import com.vellerio.sns.ui.index.goods.purchase.PurchaseGoodsDetailActivity;
import com.vellerio.sns.ui.index.goods.purchase.SubmitOrderActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The purchase screen: the goods and their options, quantity, coupon, and the way to the order. */
public class GoodsTest extends PurchaseTestBase {

	/**
	 * Goods 2, 土蜂蜜, has one option group, 容量, and its quantity panel is hidden before any pick.
	 * Picking 500ml shows its stock of 8 and a total of ￥60.00.
	 */
	@Test
	public void postersBuyButtonOpensItsGoodsWithTheirOptions() {
		// the posters of category 2 / 21, as the category screen hands them to the poster pager
		ModelCache.getInstance().setGoodsDetails(new GoodsApiImpl().goodsList("2", "21", "", "", "", ""));
		AdSpreadPagerActivity pager = Robolectric.buildActivity(AdSpreadPagerActivity.class).setup().get();
		pager.findViewById(R.id.ad_spread_pager).findViewById(R.id.ad_buy).performClick();
		PurchaseGoodsDetailActivity activity = follow(pager, PurchaseGoodsDetailActivity.class);
		// Waits until spec_container holds exactly one option group, which shows that the goods
		// have loaded.
		idleUntil(() -> ((ViewGroup) activity.findViewById(R.id.spec_container)).getChildCount() == 1);
		assertEquals("土蜂蜜", text(activity, R.id.title));
		assertEquals("2", last("goodsView").get("id"));
		assertEquals("容量", text(activity, R.id.tv_option_name));
		assertEquals(Arrays.asList("250ml", "500ml"), options(activity.findViewById(R.id.spec1).findViewById(R.id.layout_option)));
		assertEquals(View.GONE, activity.findViewById(R.id.quantity_panel).getVisibility());
		pick(activity, R.id.spec1, "500ml");
		assertEquals("库存：8", text(activity, R.id.stock));
		assertEquals("￥60.00", text(activity, R.id.total));
	}

	/**
	 * For goods 1, a second-level pick is ignored until a first-level option is chosen. Picking 黑色
	 * rebuilds the second level to the sizes that colour has, here only L. 黑色/L then gives stock 2
	 * and a unit price of 69.00, and the total is ￥69.00, one unit's worth.
	 */
	@Test
	public void firstLevelRebuildsTheSecondAndTheSpecGivesStockAndPrice() {
		PurchaseGoodsDetailActivity activity = openGoods("1");
		pick(activity, R.id.spec2, "M");
		// a second-level pick before any first-level pick is ignored
		assertEquals(View.GONE, activity.findViewById(R.id.quantity_panel).getVisibility());
		pick(activity, R.id.spec1, "黑色");
		assertEquals(Arrays.asList("L"), options(activity.findViewById(R.id.spec2).findViewById(R.id.layout_option)));
		pick(activity, R.id.spec2, "L");
		assertEquals(View.VISIBLE, activity.findViewById(R.id.quantity_panel).getVisibility());
		assertEquals("库存：2", text(activity, R.id.stock));
		assertEquals("69.00", text(activity, R.id.price));
		assertEquals("￥69.00", text(activity, R.id.total));
	}

	/**
	 * NATIVE graphics mode gives real text measuring and layout, so widths and positions mean
	 * something; a nonzero width on spec2 means layout has run. Each group's two options must
	 * share a top edge without overlapping, and each button must be at least as wide as its
	 * measured text.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void eachGroupsOptionsSitInARowWideEnoughForTheirText() {
		PurchaseGoodsDetailActivity activity = openGoods("1");
		idleUntil(() -> activity.findViewById(R.id.spec2) != null && activity.findViewById(R.id.spec2).getWidth() > 0);
		for (int group : new int[] { R.id.spec1, R.id.spec2 }) {
			ViewGroup options = (ViewGroup) activity.findViewById(group).findViewById(R.id.layout_option);
			assertEquals(2, options.getChildCount());
			View first = options.getChildAt(0);
			View second = options.getChildAt(1);
			assertEquals(first.getTop(), second.getTop());
			assertTrue(second.getLeft() >= first.getRight());
			for (View option : new View[] { first, second }) {
				TextView button = (TextView) option.findViewById(R.id.rb_edit);
				assertTrue(button.getWidth() >= button.getPaint().measureText(button.getText().toString()));
			}
		}
	}

	/**
	 * Logging in first makes the refusal come from the quantity check, not the login check. With
	 * 白色/M picked, the quantity is emptied and the size changed to L. The stock updates to 5 but
	 * the quantity stays empty, so buying is refused with the bad-quantity toast and nothing is
	 * started.
	 */
	@Test
	public void anEmptyQuantityIsRefusedWhenTheUserGoesOn() {
		logIn(BUYER);
		PurchaseGoodsDetailActivity activity = openGoods("1");
		pick(activity, R.id.spec1, "白色");
		pick(activity, R.id.spec2, "M");
		type(activity, R.id.purchase_quantity, "");
		pick(activity, R.id.spec2, "L");
		assertEquals("库存：5", text(activity, R.id.stock));
		activity.findViewById(R.id.add_cart_btn).performClick();
		assertEquals("购买数量不正确", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/**
	 * Goods 1 has no option chosen yet, so the apply button sends no useCoupon request. The count
	 * is taken before typing, so only this click is compared.
	 */
	@Test
	public void aCouponBeforeAnOptionIsChosenSendsNothing() {
		PurchaseGoodsDetailActivity activity = openGoods("1");
		int sent = calls("useCoupon").size();
		type(activity, R.id.coupon_input, "YH5");
		activity.findViewById(R.id.apply_btn).performClick();
		idleUntil(() -> true);
		assertEquals(sent, calls("useCoupon").size());
	}

	/**
	 * Goods 3 costs 12.50, and its quantity field keeps at most three characters, so appending 4
	 * to 123 leaves 123. At quantity 4 the total is 4 × 12.50 = 50.00, and YH5 takes 5.00 off to
	 * reach 45.00. Changing the quantity to 2 clears the coupon box and recomputes 2 × 12.50 =
	 * 25.00 with no discount.
	 */
	@Test
	public void quantityIsCappedClearsTheCouponAndRecomputesTheTotal() {
		PurchaseGoodsDetailActivity activity = openGoods("3");
		assertEquals("12.50", text(activity, R.id.price));
		EditText quantity = (EditText) activity.findViewById(R.id.purchase_quantity);
		quantity.setText("123");
		quantity.setSelection(3);
		quantity.getText().append("4");
		assertEquals("123", quantity.getText().toString());
		quantity.setText("4");
		assertEquals("￥50.00", text(activity, R.id.total));
		applyCoupon(activity, "YH5");
		assertEquals("￥45.00", text(activity, R.id.total));
		quantity.setText("2");
		assertEquals("", text(activity, R.id.coupon_input));
		assertEquals("￥25.00", text(activity, R.id.total));
	}

	/**
	 * 2 × 12.50 = 25.00, less YH5's 5.00, makes 20.00. Applying the same coupon again still gives
	 * 20.00, so the discount is not stacked. The request carries the coupon, spec 31 and the
	 * quantity under the key quantitly.
	 */
	@Test
	public void couponLowersTheTotalByItsDiscountOnce() {
		PurchaseGoodsDetailActivity activity = openGoods("3");
		type(activity, R.id.purchase_quantity, "2");
		applyCoupon(activity, "YH5");
		assertEquals("优惠券使用成功，优惠5.00元", ShadowToast.getTextOfLatestToast());
		assertEquals("￥20.00", text(activity, R.id.total));
		applyCoupon(activity, "YH5");
		assertEquals("￥20.00", text(activity, R.id.total));
		assertEquals("YH5", last("useCoupon").get("coupon_sn"));
		assertEquals("31", last("useCoupon").get("spec_id"));
		assertEquals("2", last("useCoupon").get("quantitly"));
	}

	/**
	 * After YH5 brings 25.00 down to 20.00, NOSUCH is refused: the server's text is toasted, the
	 * box is emptied and the total goes back to 25.00. YH10 needs an order of 100.00, so it is
	 * refused as well, and 25.00 stays.
	 */
	@Test
	public void refusedCouponShowsTheServersAlertAndIsCleared() {
		PurchaseGoodsDetailActivity activity = openGoods("3");
		type(activity, R.id.purchase_quantity, "2");
		applyCoupon(activity, "YH5");
		assertEquals("￥20.00", text(activity, R.id.total));
		// a refusal drops the earlier discount too
		applyCoupon(activity, "NOSUCH");
		assertEquals("优惠券不存在", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(activity, R.id.coupon_input));
		assertEquals("￥25.00", text(activity, R.id.total));
		applyCoupon(activity, "YH10");
		assertEquals("订单金额满100.00元才能使用此优惠券", ShadowToast.getTextOfLatestToast());
		assertEquals("￥25.00", text(activity, R.id.total));
		// an empty coupon sends nothing
		int sent = calls("useCoupon").size();
		activity.findViewById(R.id.apply_btn).performClick();
		assertEquals(sent, calls("useCoupon").size());
	}

	/**
	 * Goods 3 is bought at quantity 2 with YH5 typed but never applied. The typed coupon still
	 * goes to the order screen, along with payment id 1 and the quantity.
	 */
	@Test
	public void buyOpensTheOrderWithPaymentCouponAndQuantity() {
		logIn(BUYER);
		PurchaseGoodsDetailActivity activity = openGoods("3");
		type(activity, R.id.purchase_quantity, "2");
		type(activity, R.id.coupon_input, "YH5");
		activity.findViewById(R.id.add_cart_btn).performClick();
		Intent order = shadowOf(activity).getNextStartedActivity();
		assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("1", order.getStringExtra("paymentId"));
		assertEquals("YH5", order.getStringExtra("coupon_num"));
		assertEquals("2", order.getStringExtra("purchase_num"));
	}

	/**
	 * Goods 4 is refused with the no-mobile-payment toast. For goods 3, an empty quantity, 0 and
	 * 101 are each refused with the same toast. Goods 1 with no spec chosen is refused with no
	 * toast at all, and none of the three screens starts an activity.
	 */
	@Test
	public void buyRefusesNoMobilePaymentAndBadQuantities() {
		logIn(BUYER);
		PurchaseGoodsDetailActivity noPay = openGoods("4");
		noPay.findViewById(R.id.add_cart_btn).performClick();
		assertEquals("该商户不支持手机支付", ShadowToast.getTextOfLatestToast());
		PurchaseGoodsDetailActivity activity = openGoods("3");
		for (String quantity : new String[] { "", "0", "101" }) {
			// Reset before each try, so the toast read back belongs to this attempt and not the
			// one before.
			ShadowToast.reset();
			type(activity, R.id.purchase_quantity, quantity);
			activity.findViewById(R.id.add_cart_btn).performClick();
			assertEquals("购买数量不正确", ShadowToast.getTextOfLatestToast());
		}
		// no spec chosen yet: refused without a word
		PurchaseGoodsDetailActivity twoLevels = openGoods("1");
		ShadowToast.reset();
		twoLevels.findViewById(R.id.add_cart_btn).performClick();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(noPay).getNextStartedActivity());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(shadowOf(twoLevels).getNextStartedActivity());
	}

	/**
	 * While logged out, buying starts the login screen with request 202.
	 * clearNextStartedActivities drops that login intent, so the final null check sees only what
	 * happens after the result. The result comes back with MERCHANT logged in, and a merchant is
	 * refused with a toast.
	 */
	@Test
	public void buyAsksALoggedOutUserToLogInAndRefusesAMerchant() {
		PurchaseGoodsDetailActivity activity = openGoods("3");
		activity.findViewById(R.id.add_cart_btn).performClick();
		ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(202, login.requestCode);
		shadowOf(activity).clearNextStartedActivities();
		logIn(MERCHANT);
		shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
		assertEquals("抱歉，不支持示例商购买", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/**
	 * Toasts are reset before the click, so the wait ends on the reply to this coupon and not on
	 * an earlier toast.
	 */
	private static void applyCoupon(PurchaseGoodsDetailActivity activity, String coupon) {
		type(activity, R.id.coupon_input, coupon);
		ShadowToast.reset();
		activity.findViewById(R.id.apply_btn).performClick();
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
	}
}
