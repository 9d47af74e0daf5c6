/*
 * Tests sharing a poster from the ad pager to Tencent weibo. The test walks from the first
 * category through the waterfall to the first poster and remembers its title. It taps that page's
 * share icon, logs in when asked, and waits for the success toast. It then finds the
 * formAmUrlPoster request sent since the share began and checks that it carries the user id and
 * that poster's seeded bannerid and toUrl. lastCall reads the backend's call log under its class
 * lock.
 */
package com.vellerio.sns.sdk;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.CommodityActivity;
import com.vellerio.sns.ui.index.goods.RightSortDisplayGoodsActivity;
import com.vellerio.sns.ui.index.spread.AdSpreadPagerActivity;
import com.vellerio.sns.ui.index.spread.SpreadGuideActivity;
import com.vellerio.sns.util.UserSession;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;

/** A poster's share icon in the pager → log-in gate → the user's promotion link → Tencent weibo. */
public class PosterShareTest extends SdkTestBase {

	@Test
	public void posterIsSharedWithTheUsersLink() {
		backend.TradeMethods.reset();
		UserSession.getInstance().clearUser();
		CommodityActivity categories = Robolectric.buildActivity(CommodityActivity.class).setup().get();
		GridView grid = (GridView) categories.findViewById(R.id.commodity_grid);
		idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
		// Opens the first category; the first column's first poster in the waterfall is the one
		// shared.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		RightSortDisplayGoodsActivity posters = follow(categories, RightSortDisplayGoodsActivity.class);
		ViewGroup column = (ViewGroup) ((ViewGroup) posters.findViewById(R.id.waterfall_container)).getChildAt(0);
		idleUntil(() -> column.getChildCount() > 0);
		// Pages are matched by title later, because the page at index 0 in the pager need not be
		// this poster's.
		String title = ((TextView) column.getChildAt(0).findViewById(R.id.pubu_text)).getText().toString();
		column.getChildAt(0).performClick();
		AdSpreadPagerActivity pager = follow(posters, AdSpreadPagerActivity.class);
		// The pager starts the guide screen for a result when it opens; reading it here takes it
		// out of the queue before the share step.
		assertEquals(SpreadGuideActivity.class.getName(), nextForResult(pager).intent.getComponent().getClassName());

		// Only calls made after this point are searched, so requests from loading the pager are
		// ignored.
		int calls = Backend.CALLS.size();
		assertEquals("分享成功", toastAfter(pager, () -> {
			page(pager, title).findViewById(R.id.share_tengxun).performClick();
			logIn(pager);
		}));
		Map<String, String> asked = lastCall("formAmUrlPoster", calls);
		Map<String, Object> poster = null;
		// Finds the seeded poster with the same title; if titles repeat, the last match is used.
		for (Map<String, Object> p : backend.TradeMethods.POSTERS) {
			if (title.equals(p.get("title"))) {
				poster = p;
			}
		}
		// The promotion link is requested for the logged-in user, uid 1.
		assertEquals("1", asked.get("uid"));
		assertEquals(poster.get("bannerid"), asked.get("bannerid"));
		assertEquals(poster.get("toUrl"), asked.get("toUrl"));
	}

	/** The page of the poster with this title. */
	static View page(AdSpreadPagerActivity pager, String title) {
		// Searches only the pages the ViewPager currently holds as children, so a poster on a page
		// it has not created gives an AssertionError.
		ViewPager pages = (ViewPager) pager.findViewById(R.id.ad_spread_pager);
		for (int i = 0; i < pages.getChildCount(); i++) {
			if (title.equals(((TextView) pages.getChildAt(i).findViewById(R.id.ad_name)).getText().toString())) {
				return pages.getChildAt(i);
			}
		}
		throw new AssertionError("no page " + title);
	}

	/** The parameters of the last call of this server method since the first calls. */
	@SuppressWarnings("unchecked")
	static Map<String, String> lastCall(String method, int since) {
		synchronized (Backend.class) {
			Map<String, String> last = null;
			// Each recorded call is an array of the method name and its parameter map. The loop
			// keeps the latest match, and returns null if none is found after since.
			for (Object[] call : Backend.CALLS.subList(since, Backend.CALLS.size())) {
				if (method.equals(call[0])) {
					last = (Map<String, String>) call[1];
				}
			}
			return last;
		}
	}
}
