/*
 * Checks the poster category grid on the first tab and one category's screen: its sub-categories,
 * the two-column waterfall of posters, paging by scrolling to the bottom, and filtering by a
 * sub-category. PagerTest, ReviewTest and FailureTest build on openCategory and posters.
 * scrollToBottom scrolls, sends a finger lift, then advances the main looper so that the scroll
 * view's delayed check runs.
 */
package com.vellerio.sns.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.CommodityActivity;
import com.vellerio.sns.ui.cache.ModelCache;
import com.vellerio.sns.ui.index.business.LazyScrollView;
import com.vellerio.sns.ui.index.goods.RightSortDisplayGoodsActivity;
import com.vellerio.sns.ui.index.spread.AdSpreadPagerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The poster categories (the tab shown first) and a category's screen. */
public class PosterTest extends TradeTestBase {

	/** The start's category grid, loaded; tapping a category opens its screen. */
	static RightSortDisplayGoodsActivity openCategory(int position) {
		CommodityActivity categories = tab(CommodityActivity.class);
		GridView grid = (GridView) categories.findViewById(R.id.commodity_grid);
		// Four categories in the grid means the category request has been answered.
		idleUntil(() -> grid.getAdapter().getCount() == 4);
		grid.performItemClick(row(grid, position), position, position);
		return follow(categories, RightSortDisplayGoodsActivity.class);
	}

	/** The poster titles of the waterfall, column by column. */
	static List<String> posters(Activity screen) {
		// Titles are read column by column, so the whole first column comes before the whole
		// second one rather than interleaving by row.
		List<String> titles = new ArrayList<String>();
		ViewGroup columns = (ViewGroup) screen.findViewById(R.id.waterfall_container);
		for (int c = 0; c < columns.getChildCount(); c++) {
			ViewGroup column = (ViewGroup) columns.getChildAt(c);
			for (int i = 0; i < column.getChildCount(); i++) {
				titles.add(text(column.getChildAt(i), R.id.pubu_text));
			}
		}
		return titles;
	}

	static void scrollToBottom(Activity screen) {
		long now = SystemClock.uptimeMillis();
		ScrollView scroll = (ScrollView) screen.findViewById(R.id.waterfall_scroll);
		// The scroll goes to the content's full height, and ScrollView clamps it to the lowest
		// reachable position.
		scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
		// The ACTION_UP event starts the view's stop check; scrollTo alone sends no touch.
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		// the scroll view looks where it stopped 200 ms after the finger leaves
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	@Test
	public void categoriesShowAndATapOpensTheCategory() {
		CommodityActivity categories = tab(CommodityActivity.class);
		GridView grid = (GridView) categories.findViewById(R.id.commodity_grid);
		idleUntil(() -> grid.getAdapter().getCount() == 4);
		assertEquals("服饰", text(row(grid, 0), R.id.item_commodity_name));
		assertEquals("数码", text(row(grid, 3), R.id.item_commodity_name));

		grid.performItemClick(row(grid, 1), 1, 1);
		assertEquals(RightSortDisplayGoodsActivity.class.getName(), nextIntent(categories).getComponent().getClassName());
		// Tapping position 1 stores category id "2" in ModelCache and marks it selected.
		assertEquals("2", ModelCache.getInstance().getCommodity().getId());
		assertTrue(ModelCache.getCommodity().isSelect());
	}

	@Test
	public void categoryScreenShowsSubCategoriesAndPagesPostersAndOpensThePager() {
		RightSortDisplayGoodsActivity screen = openCategory(0);
		idleUntil(() -> posters(screen).size() == 4);
		assertEquals("服饰", text(screen.getWindow().getDecorView(), R.id.title));
		ListView small = (ListView) screen.findViewById(R.id.sort_small_list);
		idleUntil(() -> small.getAdapter().getCount() == 2);
		assertEquals("情侣装", text(row(small, 1), R.id.type_name));
		// The sub-category list is requested with type_name "1", the id of the first category.
		assertEquals("1", lastCall("posterSmallTypeList").get("type_name"));
		// newest first, in two columns
		assertEquals(List.of("T恤 三件装", "情侣T恤", "情侣T恤 套装", "纯棉T恤 黑色"), posters(screen));

		scrollToBottom(screen);
		// The scroll loads one more poster, and the request carries since_id "5".
		idleUntil(() -> posters(screen).size() == 5);
		assertEquals("5", lastCall("listGoods").get("since_id"));
		assertTrue(posters(screen).contains("纯棉T恤"));
		scrollToBottom(screen);
		// The next scroll gets an empty page, so the toast shows and the five posters stay.
		awaitToast("没有更多海报了");
		assertEquals(5, posters(screen).size());

		small.performItemClick(row(small, 1), 1, 1);
		// Choosing sub-category 1 replaces the waterfall with its two posters and stores that
		// sub-category, id "12", as ModelCache's backup commodity.
		idleUntil(() -> posters(screen).size() == 2);
		assertEquals("12", ModelCache.getCommodityBackup().getId());
		assertEquals(List.of("情侣T恤 套装", "情侣T恤"), posters(screen));

		ViewGroup second = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.waterfall_container)).getChildAt(1);
		second.getChildAt(0).performClick();
		Intent pager = nextIntent(screen);
		assertEquals(AdSpreadPagerActivity.class.getName(), pager.getComponent().getClassName());
		// The top poster of the second column is item 1 of the pager and of ModelCache's goods
		// details list.
		assertEquals(1, pager.getIntExtra("position", -1));
		assertEquals("情侣T恤", ModelCache.getGoodsDetails().get(1).getTitle());
	}

	@Test
	public void theWaterfallsScrollRangeIsItsPostersHeight() {
		RightSortDisplayGoodsActivity screen = openCategory(0);
		idleUntil(() -> posters(screen).size() == 4);
		LazyScrollView scroll = (LazyScrollView) screen.findViewById(R.id.waterfall_scroll);
		// The test waits for a layout pass so that the child has its final height before the
		// comparison.
		idleUntil(() -> !scroll.isLayoutRequested());
		// The scroll range must equal the laid-out height of the posters' content.
		assertEquals(scroll.getChildAt(0).getHeight(), scroll.computeVerticalScrollRange());
	}
}
