/*
 * Checks how the trade screens behave when the server answers with nothing and when the network is
 * gone: the screen stays empty or shows a failure toast, and no server state changes. The first
 * test reaches an empty category and an empty industry through the PosterTest and GroupTest
 * helpers. The second test joins a group and opens the pager while online, then cuts the network
 * and repeats both actions.
 */
package com.vellerio.sns.trade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.GridView;
import android.widget.ListView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.TradeActivity;
import com.vellerio.sns.ui.index.DetailTradeActivity;
import com.vellerio.sns.ui.index.SortTradeActivity;
import com.vellerio.sns.ui.index.goods.RightSortDisplayGoodsActivity;
import com.vellerio.sns.ui.index.spread.AdSpreadPagerActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.TradeMethods;

/** What the trade screens do when the server has nothing, or cannot be reached. */
public class FailureTest extends TradeTestBase {

	/** The phone loses its network. */
	static void goOffline() {
		// Robolectric's shadow of the connectivity service is set to report no active network, so
		// code that asks for the active network before calling the server sees the phone as
		// offline.
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
	}

	@Test
	public void anEmptyCategoryOrIndustryShowsNothingAndSaysSo() {
		RightSortDisplayGoodsActivity screen = PosterTest.openCategory(3);
		awaitToast("没有更多海报了");
		// Category position 3 is requested with pid "4", one more than the grid position.
		assertEquals("4", lastCall("listGoods").get("pid"));
		assertEquals(List.of(), PosterTest.posters(screen));
		assertEquals(0, ((ListView) screen.findViewById(R.id.sort_small_list)).getAdapter().getCount());

		TradeActivity trade = GroupTest.industries();
		GridView grid = (GridView) trade.findViewById(R.id.graidview);
		// The groudList calls are counted before the tap so that the wait below can tell the new
		// request apart from the ones made while the industries loaded.
		int asked = calls("groudList").size();
		grid.performItemClick(row(grid, 2), 2, 2);
		SortTradeActivity none = follow(trade, SortTradeActivity.class);
		// The second condition waits for the loading dialog to close, so the empty adapter is
		// checked after the answer has arrived and not before it.
		idleUntil(() -> calls("groudList").size() > asked && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("3", lastCall("groudList").get("one_id"));
		assertEquals("家居", text(none.getWindow().getDecorView(), R.id.all_moduleTxt));
		assertEquals(0, none.getListView().getAdapter().getCount());
	}

	@Test
	public void withoutANetworkJoiningAndLikingSayTheyFailed() {
		DetailTradeActivity group = GroupTest.group(0, 1);
		group.findViewById(R.id.join_button).performClick();
		logIn(group, "li@vellerio.com");
		awaitToast("加入群组成功");
		// The pager is opened while still online so that its posters load; only the like further
		// down runs without a network.
		AdSpreadPagerActivity pager = PagerTest.openPager(0, 0);

		goOffline();
		// Offline, the second join gets the network toast rather than the already-a-member toast,
		// so the connectivity check comes first.
		group.findViewById(R.id.join_button).performClick();
		awaitToast("网络不可用，请检查网络");
		pager.findViewById(R.id.trade_fav).performClick();
		awaitToast("加载出错，请重试");
		// LIKES is read under the Backend class lock, as the other tests do, and it is still
		// empty, so the offline like never reached the server.
		synchronized (Backend.class) {
			assertEquals(List.of(), TradeMethods.LIKES);
		}
	}
}
