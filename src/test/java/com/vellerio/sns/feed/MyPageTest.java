/*
 * Drives My page and the screens it opens against Backend: the feed header and paging, favourites,
 * the delete of an own post, and the following and fan lists. Each test logs in before building
 * MyBojinActivity, then follows the activities it starts through start. Expected rows always come
 * from the server's current answer for the same request, so the order checks do not depend on
 * fixed ids.
 */
package com.vellerio.sns.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.MyBojinActivity;
import com.vellerio.sns.ui.business.UserWebModelManager;
import com.vellerio.sns.ui.index.AttentionActivity;
import com.vellerio.sns.ui.index.CollectActivity;
import com.vellerio.sns.ui.index.ReviewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.AccountMethods;
import backend.Backend;

/** My page (tab 3), my favourites, my posts with delete, following and fans. */
public class MyPageTest extends FeedTestBase {

	/**
	 * This list's rows use the My page layout, hence tv_weibo_content.
	 */
	private static List<String> contents(ListView list) {
		List<String> contents = new ArrayList<String>();
		for (View row : rows(list)) {
			contents.add(text(row, R.id.tv_weibo_content));
		}
		return contents;
	}

	private static List<String> texts(List<Map<String, Object>> posts) {
		List<String> texts = new ArrayList<String>();
		for (Map<String, Object> post : posts) {
			texts.add((String) post.get("content"));
		}
		return texts;
	}

	private static MyBojinActivity openMyPage(String email) {
		// The page reads the logged-in user, so the log-in comes first.
		logIn(email);
		return Robolectric.buildActivity(MyBojinActivity.class).setup().get();
	}

	@Test
	public void myPageShowsTheUserAndPagesMyFeed() {
		// Eleven posts make the first page of ten full and leave one for the next.
		for (int i = 1; i <= 11; i++) {
			post("1", "我的第" + i + "条");
		}
		MyBojinActivity page = openMyPage("shop@vellerio.com");
		// The first account record, whose counts the header should show.
		Map<String, Object> me = AccountMethods.USERS.get(0);
		ListView list = page.getListView();
		idleUntil(() -> rows(list).size() == 10);
		View header = header(list);
		assertEquals("王掌柜", text(header, R.id.mybojin_name));
		assertEquals(me.get("weiboNum"), text(header, R.id.mybojin_weibo));
		assertEquals(me.get("followerNum"), text(header, R.id.mybojin_fans));
		assertEquals("经验：", text(header, R.id.mybojin_prestige_label));
		assertEquals("80", text(header, R.id.mybojin_prestige));
		// Rows follow the server's first page for user 1, newest first.
		assertEquals(texts(list("index", "uid", "1", "startId", "", "endId", "")), contents(list));
		assertEquals("我的第11条", contents(list).get(0));

		View more = page.findViewById(R.id.more_layout);
		// The more button shows because the first page was full.
		assertEquals(View.VISIBLE, more.getVisibility());
		// The tenth post's id is the cursor for the next page.
		String last = (String) list("index", "uid", "1", "startId", "", "endId", "").get(9).get("weibo_id");
		more.performClick();
		idleUntil(() -> rows(list).size() > 10);
		// The app's latest index call carries that id as endId.
		assertEquals(last, calls("index").get(calls("index").size() - 1).get("endId"));
		// Rows after the first ten are the server's next page, in order.
		assertEquals(texts(list("index", "uid", "1", "startId", "", "endId", last)), contents(list).subList(10, contents(list).size()));
	}

	@Test
	public void myFavouritesPageOnFromTheLastOne() {
		for (int i = 1; i <= 10; i++) {
			post("1", "可收藏" + i);
			// Each post is favourited by user 2 just after it is made, so favourites run newest
			// first.
			ask("favoriteCreate", "id", (String) list("publicSquare", "startId", "", "endId", "").get(0).get("weibo_id"), "uid", "2");
		}
		MyBojinActivity page = openMyPage("li@vellerio.com");
		page.findViewById(R.id.my_collect_layout).performClick();
		CollectActivity favourites = start(page, CollectActivity.class).get();
		ListView list = (ListView) favourites.findViewById(R.id.list_view);
		// The shared list screen shows the favourites title.
		assertEquals("我的收藏", text(favourites.getWindow().getDecorView(), R.id.item_show_title));
		idleUntil(() -> rows(list).size() == 10);
		assertEquals(texts(list("favoriteMe", "uid", "2", "since_id", "", "max_id", "")), contents(list));
		assertEquals("可收藏10", contents(list).get(0));

		String last = (String) list("favoriteMe", "uid", "2", "since_id", "", "max_id", "").get(9).get("weibo_id");
		// The last position is the footer, so the adapter answers the footer view itself and the
		// click loads more.
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		idleUntil(() -> rows(list).size() > 10);
		// The next page is asked with the last favourite's id as max_id.
		assertEquals(last, calls("favoriteMe").get(calls("favoriteMe").size() - 1).get("max_id"));
		assertEquals(texts(list("favoriteMe", "uid", "2", "since_id", "", "max_id", last)), contents(list).subList(10, contents(list).size()));
	}

	@Test
	public void anEmptyFirstPageOfFavouritesShowsNoRows() {
		// A real favourite exists, so an empty list can only come from the replaced answer.
		ask("favoriteCreate", "id", post("2", "收藏一条"), "uid", "2");
		// favourites kept from an earlier visit stay while the app runs
		UserWebModelManager.getCachedModels().clear();
		Backend.Method real = Backend.method("favoriteMe");
		// Every favourites request now answers an empty list.
		Backend.register("favoriteMe", p -> "[]");
		try {
			MyBojinActivity page = openMyPage("li@vellerio.com");
			page.findViewById(R.id.my_collect_layout).performClick();
			CollectActivity favourites = start(page, CollectActivity.class).get();
			// The progress dialog closing marks the end of the load.
			Dialog progress = ShadowDialog.getLatestDialog();
			idleUntil(() -> !progress.isShowing());
			assertEquals(0, rows((ListView) favourites.findViewById(R.id.list_view)).size());
		} finally {
			// Restored in finally so later tests see the real method.
			Backend.register("favoriteMe", real);
		}
	}

	@Test
	public void aRecycledRowShowsItsOwnStarAndPicture() throws Exception {
		// One photo favourited by user 2 and one not, both user 2's own posts.
		ask("favoriteCreate", "id", upload("2", "收藏的照片"), "uid", "2");
		upload("2", "另一张照片");
		MyBojinActivity page = openMyPage("li@vellerio.com");
		ListView list = page.getListView();
		idleUntil(() -> contents(list).contains("另一张照片"));
		// Adapter position of the favourited photo, counting header views.
		int kept = list.getHeaderViewsCount() + contents(list).indexOf("收藏的照片");
		View row = list.getAdapter().getView(kept, null, list);
		ImageView star = (ImageView) row.findViewById(R.id.iv_favorite_icon);
		ImageView thumb = (ImageView) row.findViewById(R.id.iv_thumb);
		assertEquals(R.drawable.icon_star_selected, shadowOf(star.getDrawable()).getCreatedFromResId());
		thumb.performClick();
		// The tap replaces the rounded placeholder with the loaded picture.
		idleUntil(() -> shadowOf(thumb.getDrawable()).getCreatedFromResId() != R.drawable.roundrect);

		// the row is reused for the other photo: its own star, and no picture until tapped
		list.getAdapter().getView(list.getHeaderViewsCount() + contents(list).indexOf("另一张照片"), row, list);
		assertEquals(R.drawable.unfavorite, shadowOf(star.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.roundrect, shadowOf(thumb.getDrawable()).getCreatedFromResId());
		// a star tapped here stays when the row is drawn again
		row(list, "另一张照片").findViewById(R.id.iv_favorite_icon).performClick();
		idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		// A second fresh row still shows the star, so the favourite was kept in the adapter's
		// data, not only in the tapped view.
		assertEquals(R.drawable.icon_star_selected,
				shadowOf(((ImageView) row(list, "另一张照片").findViewById(R.id.iv_favorite_icon)).getDrawable()).getCreatedFromResId());
		// on Wi-Fi the picture loads at once, and a tap no longer loads the other one
		onWifi();
		list.getAdapter().getView(kept, row, list);
		// On Wi-Fi the picture loads at once and the thumbnail gets no tap listener.
		assertFalse(thumb.hasOnClickListeners());
	}

	@Test
	public void myPostsCanBeDeletedByALongPress() {
		post("2", "要删掉的");
		MyBojinActivity page = openMyPage("li@vellerio.com");
		// The posts count opens the same list screen with the user's own posts.
		page.findViewById(R.id.mybojin_weibo_layout).performClick();
		CollectActivity posts = start(page, CollectActivity.class).get();
		ListView list = (ListView) posts.findViewById(R.id.list_view);
		assertEquals("我的微博", text(posts.getWindow().getDecorView(), R.id.item_show_title));
		idleUntil(() -> rows(list).size() > 0);
		// Rows match the server's profile posts for user 2, in order.
		assertEquals(texts(profilePosts("2")), contents(list));
		assertEquals("要删掉的", contents(list).get(0));

		// Long-presses the on-screen child at index 1, which the test expects to be the new post's
		// row.
		list.getChildAt(1).performLongClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定删除此条微博？", shadowOf(confirm).getMessage().toString());
		// Confirming sends the delete; the row goes once the server has answered.
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleUntil(() -> !contents(list).contains("要删掉的"));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// The server no longer lists the post.
		assertFalse(ask("weibo", "uid", "2", "startId", "", "endId", "").contains("要删掉的"));
	}

	@Test
	public void aRowOfMyPageStillReachesMyPageAfterMyPostsOpened() {
		post("2", "回到我的页面");
		MyBojinActivity page = openMyPage("li@vellerio.com");
		ListView list = page.getListView();
		idleUntil(() -> contents(list).contains("回到我的页面"));
		page.findViewById(R.id.mybojin_weibo_layout).performClick();
		// Consumes the start of the posts screen so the next start checked is the one the row
		// causes.
		start(page, CollectActivity.class);
		rows(list).get(contents(list).indexOf("回到我的页面")).findViewById(R.id.tv_comment_count).performClick();
		// The comment count of a My page row must still open ReviewActivity from this page.
		start(page, ReviewActivity.class);
	}

	@Test
	public void followingAndFansIconsFollowTheAnswer() {
		// User 1 stops following user 2 while user 2 follows user 1, so user 2 is a one-way fan.
		ask("followDestroy", "uid", "1", "user_id", "2");
		ask("followCreate", "uid", "2", "user_id", "1");
		MyBojinActivity page = openMyPage("shop@vellerio.com");

		page.findViewById(R.id.mybojin_fans_layout).performClick();
		AttentionActivity fans = start(page, AttentionActivity.class).get();
		assertEquals("粉丝", text(fans.getWindow().getDecorView(), R.id.item_show_title));
		ListView list = fans.getListView();
		idleUntil(() -> rows(list).size() == 1);
		assertEquals("李小姐", text(rows(list).get(0), R.id.Follow_list_name));
		ImageView icon = (ImageView) rows(list).get(0).findViewById(R.id.Follow_interval);
		// The add icon shows because user 1 does not follow back.
		assertEquals(R.drawable.attention_add_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
		icon.performClick();
		// Following back makes the relation mutual.
		idleUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.attention_each);
		assertEquals("2", calls("followCreate").get(calls("followCreate").size() - 1).get("user_id"));
		// the row took the answer: the next tap unfollows, and the one after follows again
		icon.performClick();
		idleUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.attention_unfollow);
		icon.performClick();
		idleUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.attention_each);

		page.findViewById(R.id.mybojin_link_layout).performClick();
		// The following list now holds user 2, followed both ways after the taps above.
		AttentionActivity following = start(page, AttentionActivity.class).get();
		ListView followingList = following.getListView();
		idleUntil(() -> rows(followingList).size() == 1);
		ImageView followingIcon = (ImageView) rows(followingList).get(0).findViewById(R.id.Follow_interval);
		assertEquals(R.drawable.attention_each_other_icon, shadowOf(followingIcon.getDrawable()).getCreatedFromResId());
		followingIcon.performClick();
		// The tap unfollows, and the icon follows the answer.
		idleUntil(() -> shadowOf(followingIcon.getDrawable()).getCreatedFromResId() == R.drawable.attention_unfollow);
		// The server's following list for user 1 is now empty.
		assertEquals("[]", ask("following", "uid", "1"));
	}
}
