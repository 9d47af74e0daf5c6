/*
 * Opens the poster pager from the first category's waterfall and checks a poster page's fields,
 * its collapsible rows, and the call, owner and buy taps. It also checks paging past the last
 * poster and liking a poster. FailureTest and ReviewTest reuse openPager and page as entry points.
 * Liking needs a login, and its result is read back from TradeMethods.LIKES under the Backend
 * lock.
 */
package com.vellerio.sns.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.cache.ModelCache;
import com.vellerio.sns.ui.index.PersonWebActivity;
import com.vellerio.sns.ui.index.goods.RightSortDisplayGoodsActivity;
import com.vellerio.sns.ui.index.goods.purchase.PurchaseGoodsDetailActivity;
import com.vellerio.sns.ui.index.spread.AdSpreadPagerActivity;
import com.vellerio.sns.ui.index.spread.SpreadGuideActivity;

import java.util.List;

import org.junit.Test;

import backend.Backend;
import backend.TradeMethods;

/** The poster pager (swipe, rows, call, owner, buy) and liking a poster. */
public class PagerTest extends TradeTestBase {

	/** The category 服饰 with its first page of posters, and the pager opened at one of them. */
	static AdSpreadPagerActivity openPager(int column, int index) {
		RightSortDisplayGoodsActivity screen = PosterTest.openCategory(0);
		// The helper waits for the first page of four posters before tapping, so the column and
		// index point at a loaded poster.
		idleUntil(() -> PosterTest.posters(screen).size() == 4);
		((ViewGroup) ((ViewGroup) screen.findViewById(R.id.waterfall_container)).getChildAt(column)).getChildAt(index).performClick();
		return follow(screen, AdSpreadPagerActivity.class);
	}

	/** The page of the poster with this title. */
	static View page(AdSpreadPagerActivity pager, String title) {
		ViewPager pages = (ViewPager) pager.findViewById(R.id.ad_spread_pager);
		// Only the pages the ViewPager currently has attached as children can be found; any other
		// title fails the test.
		for (int i = 0; i < pages.getChildCount(); i++) {
			if (title.equals(text(pages.getChildAt(i), R.id.ad_name))) {
				return pages.getChildAt(i);
			}
		}
		throw new AssertionError("no page " + title);
	}

	@Test
	public void pagerSwipesLoadsMoreAtTheEndTogglesRowsCallsShowsOwnerAndBuys() {
		AdSpreadPagerActivity pager = openPager(1, 0);
		// The first time the pager opens, it also starts the spread guide.
		assertEquals(SpreadGuideActivity.class.getName(), nextIntent(pager).getComponent().getClassName());
		ViewPager pages = (ViewPager) pager.findViewById(R.id.ad_spread_pager);
		// The poster at column 1, index 0 opens the pager at item 1.
		assertEquals(1, pages.getCurrentItem());
		View page = page(pager, "情侣T恤 套装");
		assertEquals("佣金7%", text(page, R.id.ad_get_brokerage));
		assertEquals("暂无评论", text(page, R.id.ad_review));
		assertEquals("¥110.00", text(page, R.id.ad_price));
		assertEquals("王掌柜", text(page, R.id.ad_user_name));

		// name and description rows open and close, each page on its own
		page.findViewById(R.id.ad_rela_plan).performClick();
		// A tap on the row hides the collapsed view and shows the opened one; a second tap
		// reverses it.
		assertEquals(View.GONE, page.findViewById(R.id.ad_plan).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.ad_plan_open).getVisibility());
		View first = page(pager, "T恤 三件装");
		first.findViewById(R.id.ad_rela_plan).performClick();
		// Opening the first poster's row does not close this page's row, so each page keeps its
		// own open state.
		assertEquals(View.VISIBLE, first.findViewById(R.id.ad_plan_open).getVisibility());
		page.findViewById(R.id.ad_rela_plan).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.ad_plan).getVisibility());
		page.findViewById(R.id.ad_rela_describe).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.ad_describe_open).getVisibility());

		// this poster has no phone number: nothing happens; the first one calls
		page.findViewById(R.id.ad_rela_telphone).performClick();
		// Calls are started through the application, so they are read from the application's
		// shadow rather than the pager's.
		assertNull(shadowOf(pager.getApplication()).getNextStartedActivity());
		first.findViewById(R.id.ad_rela_telphone).performClick();
		Intent call = shadowOf(pager.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel://029-88886666", call.getDataString());

		page.findViewById(R.id.ad_user_face).performClick();
		Intent owner = nextIntent(pager);
		assertEquals(PersonWebActivity.class.getName(), owner.getComponent().getClassName());
		assertEquals("1", owner.getStringExtra("uid"));
		page.findViewById(R.id.ad_buy).performClick();
		assertEquals(PurchaseGoodsDetailActivity.class.getName(), nextIntent(pager).getComponent().getClassName());
		// Buy stores the poster's goods detail in ModelCache before the purchase screen starts.
		assertEquals("1", ModelCache.getGoodsDetail().getGoods_id());

		// the last page loads the next one; after the end the pager says so
		pages.setCurrentItem(3);
		// Reaching item 3 of the four loads the next page, and the wait ends once a fifth poster
		// has joined.
		idleUntil(() -> pages.getAdapter().getCount() == 5);
		// The request carries pid "1" for the first category and an empty stid because no
		// sub-category is chosen, with since_id "5" as the category screen also sends for its
		// second page.
		assertEquals("1", lastCall("listGoods").get("pid"));
		assertEquals("", lastCall("listGoods").get("stid"));
		assertEquals("5", lastCall("listGoods").get("since_id"));
		pages.setCurrentItem(4);
		// The request made at the new last page returns nothing, so the pager says there are no
		// more posters.
		awaitToast("没有更多海报了");
		// After that the end is remembered: swiping back onto the last page only says it is the
		// last one, and the unchanged call count shows that no request is sent.
		int asked = calls("listGoods").size();
		pages.setCurrentItem(3);
		pages.setCurrentItem(4);
		assertEquals("已经是最后一张了", toast());
		assertEquals(asked, calls("listGoods").size());

		// the guide shows on the first open only
		pager.finish();
		AdSpreadPagerActivity again = openPager(0, 0);
		// Opening at poster (0, 0) starts at item 0.
		assertEquals(0, ((ViewPager) again.findViewById(R.id.ad_spread_pager)).getCurrentItem());
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void likeAskForALoginThenLikesOnceAndTheServerRefusesTwice() {
		AdSpreadPagerActivity pager = openPager(0, 0);
		// The guide intent is consumed here so that the next started activity logIn reads is the
		// log-in screen.
		nextIntent(pager);
		pager.findViewById(R.id.trade_fav).performClick();
		logIn(pager, "li@vellerio.com");
		awaitToast("收藏成功");
		// Poster (0, 0) has postId 8, and LIKES records a like as "uid:postId", which is "2:8" for
		// the logged-in user.
		assertEquals("8", lastCall("addLikeGoods").get("postId"));
		synchronized (Backend.class) {
			assertEquals(List.of("2:8"), TradeMethods.LIKES);
		}
		pager.findViewById(R.id.trade_fav).performClick();
		// The second like is refused by the server, and LIKES keeps a single entry.
		awaitToast("你已经收藏过该海报");
		synchronized (Backend.class) {
			assertEquals(1, TradeMethods.LIKES.size());
		}
	}
}
