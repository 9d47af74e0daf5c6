/*
 * Drives the public feed against Backend: data is written straight to the server through ask, the
 * activity loads it on its own worker threads, and the test compares rows with what the server
 * answers. The first test runs through one list in order (first page, button refresh, pull down,
 * pull up), so each step relies on the rows the earlier steps left. The others check row reuse and
 * a post with an empty picture list.
 */
package com.vellerio.sns.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.IndexActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.FeedMethods;

/** The public feed (IndexActivity): first page, refresh button, pull down for newer, pull up for older. */
public class BrowseTest extends FeedTestBase {

	private static List<String> contents(ListView list) {
		List<String> contents = new ArrayList<String>();
		// Rows are built fresh by the adapter, so the texts follow adapter order, not scroll
		// position.
		for (View row : rows(list)) {
			contents.add(text(row, R.id.weibo_item_content));
		}
		return contents;
	}

	/** Drags the list by dy pixels in small moves and lets go. */
	private static void drag(ListView list, int dy) {
		long t = SystemClock.uptimeMillis();
		// Pulling down starts near the top and moves down; pulling up starts lower and moves up.
		// dy 300 goes from 10 to 310, dy -300 from 400 to 100.
		int y = dy > 0 ? 10 : 400;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
		for (int i = 1; i <= 10; i++) {
			// Integer division; at i = 10 the move has covered exactly dy.
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100, y + dy * i / 10, 0));
			// Idling between moves lets the list act on each step as it would on a device.
			idleUntil(() -> true);
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 100, y + dy, 0));
	}

	@Test
	public void feedShowsNewestPostsRefreshesAndPages() {
		// A photo post by user 2 whose text carries a bracketed emoticon tag.
		ask("uploadWeibo", "uid", "2", "content", "湖边[微笑]", "from", "2", "type", "1", "img", "/9j/2Q==");
		// The photo post is the newest on the server right now, so the first entry is its id.
		String photo = (String) list("publicSquare", "startId", "", "endId", "").get(0).get("weibo_id");
		// User 1 reposts the photo post, naming it as both the reposted and the target post.
		ask("transpondWeibo", "content", "@李小姐 ", "transpond_id", photo, "weibo_id", photo, "from", "2", "uid", "1");
		// Eight newer posts push the others down: newest first the order is 第8条 … 第1条, then the
		// repost at index 8 and the photo at index 9.
		for (int i = 1; i <= 8; i++) {
			post("1", "第" + i + "条");
		}
		// ask drops its own entry from Backend.CALLS, so test queries like this never count as app
		// calls.
		List<Map<String, Object>> newest = list("publicSquare", "startId", "", "endId", "");

		// the first page (or, after an earlier visit, what is newer than the posts kept)
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
		ListView list = (ListView) index.findViewById(R.id.messages_list_view);
		// Waits until the first page is in and the newest post is on top.
		idleUntil(() -> contents(list).size() >= 10 && "第8条".equals(contents(list).get(0)));
		for (int i = 0; i < 10; i++) {
			assertEquals(newest.get(i).get("content"), contents(list).get(i));
		}
		View first = rows(list).get(0);
		assertEquals("王掌柜", text(first, R.id.weibo_item_user_name));
		assertEquals(newest.get(0).get("ctime"), text(first, R.id.weibo_item_time));
		// A plain text post shows neither a thumbnail nor a reposted box.
		assertEquals(View.GONE, first.findViewById(R.id.weibo_item_thumb).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.weibo_item_transpond_item).getVisibility());
		View photoRow = rows(list).get(9);
		assertEquals("湖边[微笑]", text(photoRow, R.id.weibo_item_content));
		assertEquals(View.VISIBLE, photoRow.findViewById(R.id.weibo_item_thumb).getVisibility());
		Spanned text = (Spanned) ((TextView) photoRow.findViewById(R.id.weibo_item_content)).getText();
		// The bracketed tag in the text becomes exactly one ImageSpan.
		assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
		View repostRow = rows(list).get(8);
		assertEquals(View.VISIBLE, repostRow.findViewById(R.id.weibo_item_transpond_item).getVisibility());
		// The reposted box names the author of the original photo post.
		assertEquals("李小姐", text(repostRow, R.id.weibo_item_transpond_user_name));

		// refresh button: nothing new, nothing twice; then a new post comes first
		int shown = contents(list).size();
		int asked = calls("publicSquare").size();
		// The latest dialog is taken as the refresh's progress dialog; its closing marks the end
		// of the refresh.
		Dialog progress = ShadowDialog.getLatestDialog();
		index.findViewById(R.id.indexRefresh_btn).performClick();
		idleUntil(() -> calls("publicSquare").size() > asked && !progress.isShowing());
		// The refresh asks only for posts newer than the newest one shown.
		assertEquals(newest.get(0).get("weibo_id"), calls("publicSquare").get(asked).get("startId"));
		// With nothing newer the list keeps its size.
		assertEquals(shown, contents(list).size());
		post("2", "按钮刷新");
		index.findViewById(R.id.indexRefresh_btn).performClick();
		idleUntil(() -> "按钮刷新".equals(contents(list).get(0)));
		assertEquals(shown + 1, contents(list).size());
		// The same size as a set means no text appears twice.
		assertEquals(shown + 1, new HashSet<String>(contents(list)).size());

		// pull down: newer posts go before the list
		post("2", "下拉刷新");
		// A downward drag of 300 pixels triggers the pull-to-refresh.
		drag(list, 300);
		idleUntil(() -> "下拉刷新".equals(contents(list).get(0)));
		assertEquals(shown + 2, contents(list).size());

		// pull up at the end: the page older than the last post shown goes after the list
		List<String> before = contents(list);
		// Looks up the id of the last shown post by its text among all server posts.
		String last = (String) FeedMethods.posts(null).stream()
				.filter(p -> p.get("content").equals(before.get(before.size() - 1))).findFirst().get().get("weibo_id");
		List<String> older = new ArrayList<String>();
		// The expected older page is what the server answers for that id as endId.
		for (Map<String, Object> post : list("publicSquare", "startId", "", "endId", last)) {
			older.add((String) post.get("content"));
		}
		int pulled = calls("publicSquare").size();
		// For a footer position the adapter answers the footer view itself, so this is the
		// footer's own hint text.
		View hint = list.getAdapter().getView(list.getCount() - 1, null, list).findViewById(R.id.xlistview_footer_hint_textview);
		// The list must be at its end before the upward drag can load more.
		list.setSelection(list.getCount() - 1);
		idleUntil(() -> true);
		drag(list, -300);
		// Done once the app has asked again and the footer hint shows again.
		idleUntil(() -> calls("publicSquare").size() > pulled && hint.getVisibility() == View.VISIBLE);
		assertEquals(last, calls("publicSquare").get(pulled).get("endId"));
		List<String> after = new ArrayList<String>(before);
		after.addAll(older);
		// The older page goes after the existing rows, in the server's order.
		assertEquals(after, contents(list));
	}

	@Test
	public void aRecycledRowShowsItsOwnStarAndPicture() throws Exception {
		logIn("li@vellerio.com");
		// Two photo posts by user 1; the second is newer and comes first.
		upload("1", "先发的照片");
		upload("1", "后发的照片");
		IndexActivity index = openIndex("先发的照片");
		ListView list = (ListView) index.findViewById(R.id.messages_list_view);
		// Adapter positions count the header views, indexes into contents do not.
		int first = list.getHeaderViewsCount() + contents(list).indexOf("先发的照片");
		int second = list.getHeaderViewsCount() + contents(list).indexOf("后发的照片");
		// A fresh row, which is later reused as convertView.
		View row = list.getAdapter().getView(first, null, list);
		ImageView star = (ImageView) row.findViewById(R.id.weibo_item_favorite);
		ImageView thumb = (ImageView) row.findViewById(R.id.weibo_item_thumb);
		star.performClick();
		idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		// Binding the same row again shows the star kept after the favourite succeeded.
		list.getAdapter().getView(first, row, list);
		assertEquals(R.drawable.fav_yes, shadowOf(star.getDrawable()).getCreatedFromResId());
		// The tap loads the picture, replacing the placeholder drawable.
		thumb.performClick();
		idleUntil(() -> shadowOf(thumb.getDrawable()).getCreatedFromResId() != R.drawable.temp_small);

		// the row is reused for the other photo: its own star, and no picture until tapped
		list.getAdapter().getView(second, row, list);
		// Binding the row for the other post resets both the star and the placeholder.
		assertEquals(R.drawable.favorite, shadowOf(star.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.temp_small, shadowOf(thumb.getDrawable()).getCreatedFromResId());
		// on Wi-Fi the picture loads at once, and a tap no longer loads the other one
		onWifi();
		list.getAdapter().getView(first, row, list);
		// On Wi-Fi the row loads its picture itself and sets no tap listener.
		assertFalse(thumb.hasOnClickListeners());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void anImagePostWithoutPicturesStillShows() {
		String id = post("2", "图片丢了");
		// The real handler is kept so it can be put back.
		Backend.Method real = Backend.method("publicSquare");
		// The wrapper calls the real method, then turns the chosen post into an image post with an
		// empty picture list.
		Backend.register("publicSquare", p -> {
			Object answer = real.call(p);
			for (Map<String, Object> post : (List<Map<String, Object>>) answer) {
				if (id.equals(post.get("weibo_id"))) {
					post.put("type", "1");
					post.put("type_data", Map.of("type_1", List.of()));
				}
			}
			return answer;
		});
		try {
			IndexActivity index = openIndex("图片丢了");
			View row = row((ListView) index.findViewById(R.id.messages_list_view), "图片丢了");
			assertEquals("李小姐", text(row, R.id.weibo_item_user_name));
		} finally {
			// Restored in finally so later tests see the real server method.
			Backend.register("publicSquare", real);
		}
	}
}
