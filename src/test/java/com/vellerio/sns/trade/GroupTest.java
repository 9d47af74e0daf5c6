/*
 * Walks the second tab from its industry grid into an industry's groups, then one group's details,
 * and then that group's posts and members screens, checking what each row shows and what each tap
 * starts. The helpers industries, groups and group build on one another. Each opens the previous
 * screen, taps a row and builds the activity the app started, so a test (or FailureTest) can jump
 * straight to any level. Backend data in TradeMethods.GROUPS is changed or read under the Backend
 * class lock, and lastCall checks the parameters the screens sent.
 */
package com.vellerio.sns.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.vellerio.sns.R;
import com.vellerio.sns.listview.XListView;
import com.vellerio.sns.ui.TradeActivity;
import com.vellerio.sns.ui.TradeGuideActivity;
import com.vellerio.sns.ui.index.DetailTradeActivity;
import com.vellerio.sns.ui.index.PersonWebActivity;
import com.vellerio.sns.ui.index.SortTradeActivity;
import com.vellerio.sns.ui.index.TradeUserActivity;
import com.vellerio.sns.ui.index.TradeWebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import backend.Backend;
import backend.FeedMethods;
import backend.TradeMethods;

/** Industries, an industry's groups, a group, joining it, its posts and its members. */
public class GroupTest extends TradeTestBase {

	/** Tab 1 with its industries loaded. */
	static TradeActivity industries() {
		// The adapter can still be null right after setup, hence the null check before the count.
		// Three cells means the industries answer has been bound.
		TradeActivity trade = tab(TradeActivity.class);
		GridView grid = (GridView) trade.findViewById(R.id.graidview);
		idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
		return trade;
	}

	/** The groups of an industry (0 服装, 1 食品), loaded. */
	static SortTradeActivity groups(int industry) {
		TradeActivity trade = industries();
		GridView grid = (GridView) trade.findViewById(R.id.graidview);
		// The tapped position is passed as both the position and the id argument of
		// performItemClick.
		grid.performItemClick(row(grid, industry), industry, industry);
		SortTradeActivity groups = follow(trade, SortTradeActivity.class);
		// The wait needs at least one group, so this helper can't open an industry that has none;
		// FailureTest taps that case itself.
		idleUntil(() -> groups.getListView().getAdapter().getCount() > 0);
		return groups;
	}

	/** A group's screen: 服装批发交流群 (0, 0), 潮流穿搭 (0, 1) or 土特产团购 (1, 0). */
	static DetailTradeActivity group(int industry, int position) {
		SortTradeActivity groups = groups(industry);
		ListView list = groups.getListView();
		list.performItemClick(row(list, position), position, position);
		// The group screen is built from the intent the list tap started, so it gets its data
		// exactly as the app passes it.
		return follow(groups, DetailTradeActivity.class);
	}

	/**
	 * Taps one of the group screen's links (posts or members) and builds the screen it started,
	 * failing if that screen is of another type.
	 */
	static <T extends Activity> T open(DetailTradeActivity group, int link, Class<T> type) {
		group.findViewById(link).performClick();
		return follow(group, type);
	}

	static int rows(ListView list) {
		// Counts data rows only. With header or footer views, ListView's adapter count includes
		// them, so for example five adapter items with one header and one footer are three posts.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void industriesShowAndTheGuideShowsOnce() {
		TradeActivity trade = industries();
		GridView grid = (GridView) trade.findViewById(R.id.graidview);
		assertEquals("服装", text(row(grid, 0), R.id.item_tradeone_title));
		assertEquals("家居", text(row(grid, 2), R.id.item_tradeone_title));
		// On the first open the industries screen also starts the guide, and tapping the guide's
		// image finishes it.
		TradeGuideActivity guide = follow(trade, TradeGuideActivity.class);
		guide.findViewById(R.id.tradeImageView).performClick();
		assertTrue(guide.isFinishing());

		TradeActivity again = industries();
		assertEquals("食品", text(row((GridView) again.findViewById(R.id.graidview), 1), R.id.item_tradeone_title));
		// A second industries screen starts nothing, so the guide is remembered as already shown
		// within this test.
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void anIndustryListsItsGroupsAndBackCloses() {
		SortTradeActivity groups = groups(0);
		assertEquals("服装", text(groups.getWindow().getDecorView(), R.id.all_moduleTxt));
		// Industry position 0 is requested with one_id "1".
		assertEquals("1", lastCall("groudList").get("one_id"));
		ListView list = groups.getListView();
		assertEquals(2, list.getAdapter().getCount());
		View row = row(list, 0);
		assertEquals("服装批发交流群", text(row, R.id.trade_group_name));
		// The user count matches the size of the group's members list: one member before anyone
		// joins, two after the join further down.
		assertEquals("1", text(row, R.id.trade_group_usercount));
		assertEquals("服装 批发", text(row, R.id.trade_group_tag));
		assertEquals("2013-05-01 10:00:00", text(row, R.id.trade_group_addtime));
		assertTrue(text(row, R.id.trade_group_group_intro).endsWith("服装批发商交流货源和行情"));
		groups.findViewById(R.id.all_backTxt).performClick();
		assertTrue(groups.isFinishing());
	}

	@Test
	public void groupsWithoutAnIntroShowNone() {
		// Under the Backend lock, the first group loses its intro key and the second gets a single
		// space, so both the missing case and the blank case are checked. TradeMethods.reset in
		// the base class restores them before the next test.
		synchronized (Backend.class) {
			TradeMethods.GROUPS.get(0).remove("intro");
			TradeMethods.GROUPS.get(1).put("intro", " ");
		}
		ListView list = groups(0).getListView();
		// Both the missing intro and the whitespace-only intro must render as empty text.
		assertEquals("", text(row(list, 0), R.id.trade_group_group_intro));
		assertEquals("", text(row(list, 1), R.id.trade_group_group_intro));
	}

	@Test
	public void aGroupShowsItsDetails() {
		DetailTradeActivity group = group(1, 0);
		View screen = group.getWindow().getDecorView();
		assertEquals("土特产团购", text(screen, R.id.title));
		assertEquals("2", text(screen, R.id.member_count));
		assertEquals("特产 团购", text(screen, R.id.trade_tag));
		assertEquals("2013-05-03 10:00:00", text(screen, R.id.trade_time));
		assertTrue(text(screen, R.id.trade_intro).endsWith("各地土特产一起团购"));
		group.findViewById(R.id.back_button).performClick();
		assertTrue(group.isFinishing());
	}

	@Test
	public void joiningAsksForALoginThenAddsTheUserOnce() {
		DetailTradeActivity group = group(0, 0);
		group.findViewById(R.id.join_button).performClick();
		// Without a session the join tap starts the log-in screen for a result; logIn completes it
		// and hands the result back, after which the join goes through.
		logIn(group, "li@vellerio.com");
		awaitToast("加入群组成功");
		// The logged-in account has uid "2", and group (0, 0) has gid "1".
		assertEquals("2", lastCall("joinGroup").get("uid"));
		assertEquals("1", lastCall("joinGroup").get("gid"));
		synchronized (Backend.class) {
			assertEquals(List.of("1", "2"), TradeMethods.GROUPS.get(0).get("members"));
		}
		// A second tap in the same session is refused, and members stays at two entries.
		group.findViewById(R.id.join_button).performClick();
		awaitToast("你已经是该群成员");

		TradeUserActivity members = open(group, R.id.app_user, TradeUserActivity.class);
		ListView list = (ListView) members.findViewById(R.id.trade_usersList);
		idleUntil(() -> list.getAdapter().getCount() == 2);
		assertEquals("李小姐", text(row(list, 1), R.id.Microblog_list_name));
		// Reopening the industry shows the new count, so the groups list is fetched again rather
		// than reused.
		assertEquals("2", text(row(groups(0).getListView(), 0), R.id.trade_group_usercount));
	}

	@Test
	public void groupPostsPageByPullingUpAndAnEmptyGroupSaysSo() {
		DetailTradeActivity group = group(1, 0);
		TradeWebActivity posts = open(group, R.id.app_web, TradeWebActivity.class);
		XListView list = (XListView) posts.findViewById(R.id.trade_webList);
		// the posts of the group's members as the backend holds them now (other tests may have posted), newest first
		idleUntil(() -> rows(list) > 0);
		// The expected posts are rebuilt from the live backend rather than fixed, and members is
		// taken from the group whose gid the posts request actually sent.
		List<?> members = null;
		for (Map<String, Object> record : TradeMethods.GROUPS) {
			if (record.get("id").equals(lastCall("groudWeiboList").get("gid"))) {
				members = (List<?>) record.get("members");
			}
		}
		List<Map<String, Object>> expected = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> post : FeedMethods.posts(null)) {
			if (members.contains(post.get("uid"))) {
				expected.add(post);
			}
		}
		// The first page holds three posts. Adapter position 0 is the header, so row 1 is the
		// newest post.
		idleUntil(() -> rows(list) == 3);
		assertEquals(expected.get(0).get("content"), text(row(list, 1), R.id.trade_forum_post_content_item));
		assertEquals(expected.get(0).get("uname"), text(row(list, 1), R.id.trade_forum_user_name_item));
		// pulling up: the footer loads the page after the last post shown
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		// The footer tap adds up to three more posts, capped at six in all. If the members have
		// fewer posts, the list holds them all: five expected posts give five rows.
		idleUntil(() -> rows(list) == Math.min(6, expected.size()));
		// since_id is the weibo_id of the third post, the last one the first page showed.
		assertEquals(String.valueOf(expected.get(2).get("weibo_id")), lastCall("groudWeiboList").get("since_id"));
		// Adapter position 4 is the fourth post (index 3), because position 0 is the header.
		assertEquals(expected.get(3).get("content"), text(row(list, 4), R.id.trade_forum_post_content_item));

		// another group without posts (opened while this one's posts are still loaded)
		TradeWebActivity empty = open(group(0, 1), R.id.app_web, TradeWebActivity.class);
		// A group without posts shows its title text and hides the list.
		idleUntil(() -> empty.findViewById(R.id.trade_webTitleTxt).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, empty.findViewById(R.id.trade_webList).getVisibility());
	}

	@Test
	public void membersListAndATapOpensTheirPage() {
		DetailTradeActivity group = group(1, 0);
		TradeUserActivity members = open(group, R.id.app_user, TradeUserActivity.class);
		ListView list = (ListView) members.findViewById(R.id.trade_usersList);
		idleUntil(() -> list.getAdapter().getCount() == 2);
		View row = row(list, 0);
		assertEquals("王掌柜", text(row, R.id.Microblog_list_name));
		// Tapping the second member starts the person page with that member's uid, "2".
		list.performItemClick(row(list, 1), 1, 1);
		Intent person = nextIntent(members);
		assertEquals(PersonWebActivity.class.getName(), person.getComponent().getClassName());
		assertEquals("2", person.getStringExtra("uid"));

		TradeUserActivity none = open(group(0, 1), R.id.app_user, TradeUserActivity.class);
		// Group (0, 1) has no members to list, so its members screen shows the title text instead;
		// reaching this visibility is the check.
		idleUntil(() -> none.findViewById(R.id.trade_userTitleTxt).getVisibility() == View.VISIBLE);
	}
}
