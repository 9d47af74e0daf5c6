/*
 * Exercises the post page opened from the feed, using Robolectric. Each test seeds posts and
 * comments on the backend, opens the feed, and taps a row to start the post page. It then checks
 * both what the page shows and the parameters of the requests the app sent. Request checks take
 * the size of calls(...) before an action and compare it afterwards, so requests made earlier in
 * the run do not matter. The tests cover the detail view, commenting behind the login gate with
 * its 140-character counter, a post deleted after the feed loaded, and repost and favourite from a
 * feed row.
 */
package com.vellerio.sns.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.IndexActivity;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.index.ReviewActivity;
import com.vellerio.sns.ui.index.WebMainActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Read a post with its comments, comment, repost, favourite. */
public class PostTest extends FeedTestBase {

	private static ListView feed(IndexActivity index) {
		return (ListView) index.findViewById(R.id.messages_list_view);
	}

	/** Taps the post's row in the feed and opens the post's page. */
	private static WebMainActivity open(IndexActivity index, String content) {
		// The click has to come first, because start then takes the post page that this click
		// launched from index.
		row(feed(index), content).performClick();
		return start(index, WebMainActivity.class).get();
	}

	@Test
	public void tappingARowShowsThePostWithItsComments() {
		// The id returned for the seeded post ties the comment below and the page's assertions to
		// this one post.
		String id = post("2", "今天的晚霞[微笑]");
		// The comment is added on the backend before the feed opens, so the page should list
		// exactly one comment row.
		ask("commentWeibo", "reply_comment_id", "", "weibo_id", id, "comment_content", "真美", "transpond", "0", "from", "2", "uid", "1");
		IndexActivity index = openIndex("今天的晚霞[微笑]");
		WebMainActivity post = open(index, "今天的晚霞[微笑]");
		ListView comments = post.getListView();
		// Comments arrive asynchronously, so the header is read only once the single comment row
		// exists.
		idleUntil(() -> rows(comments).size() == 1);
		View header = header(comments);
		assertEquals("李小姐", text(header, R.id.head_user_name));
		assertEquals("今天的晚霞[微笑]", text(header, R.id.main_content));
		assertEquals("来自手机", text(header, R.id.from));
		// The comment button shows the comment count, which is 1 here from the seeded comment.
		assertEquals("1", text(header, R.id.comment_button));
		assertEquals("王掌柜", text(rows(comments).get(0), R.id.tv_user_name));
		assertEquals("真美", text(rows(comments).get(0), R.id.tv_comment_content));
		// error_text stays hidden for a post that still exists;
		// aPostDeletedMeanwhileShowsTheErrorText checks the opposite case.
		assertEquals(View.GONE, header.findViewById(R.id.error_text).getVisibility());
	}

	@Test
	public void commentPassesTheLoginGateAndShowsOnThePost() {
		// Starting logged out makes the comment button go through LoginActivity before the comment
		// screen.
		logOut();
		String id = post("1", "新茶试饮");
		WebMainActivity post = open(openIndex("新茶试饮"), "新茶试饮");
		// Only the last detail call is checked, because earlier loads may also have called detail;
		// the wait ends once the page has requested this post's id.
		idleUntil(() -> calls("detail").size() > 0 && id.equals(calls("detail").get(calls("detail").size() - 1).get("weibo_id")));
		header(post.getListView()).findViewById(R.id.comment_button).performClick();
		LoginActivity login = start(post, LoginActivity.class).get();
		((EditText) login.findViewById(R.id.get_name_edit)).setText("li@vellerio.com");
		((EditText) login.findViewById(R.id.get_password_edit)).setText("123456");
		login.findViewById(R.id.loginUserBtn).performClick();
		// A successful login finishes the login screen; returnResult hands its result to the post
		// page, which then starts ReviewActivity.
		idleUntil(login::isFinishing);
		returnResult(post, login);

		ReviewActivity review = start(post, ReviewActivity.class).get();
		EditText input = (EditText) review.findViewById(R.id.review_composeEdit);
		// An empty box shows all 140 characters remaining.
		assertEquals("140/140", text(review.getWindow().getDecorView(), R.id.review_wordCounterTxt));
		// Later checks compare against this count, so they see only the requests this test sends.
		int before = calls("commentWeibo").size();
		input.setText("   ");
		review.findViewById(R.id.all_rightBtn).performClick();
		// The always-true condition just lets pending work run before the unchanged count shows
		// that whitespace-only text was not sent.
		idleUntil(() -> true);
		assertEquals(before, calls("commentWeibo").size());
		// typing past the limit: the extra character goes and the counter stays at 0
		String full = new String(new char[140]).replace('\0', '茶');
		input.setText(full);
		// With the caret at the end, the append below goes past the limit and is dropped, leaving
		// the text and the 0 counter unchanged.
		input.setSelection(140);
		assertEquals("0/140", text(review.getWindow().getDecorView(), R.id.review_wordCounterTxt));
		input.append("多");
		assertEquals(full, input.getText().toString());
		assertEquals("0/140", text(review.getWindow().getDecorView(), R.id.review_wordCounterTxt));
		// This text has 7 characters, so the counter reads 140 − 7 = 133.
		input.setText("好茶，想要一斤");
		assertEquals("133/140", text(review.getWindow().getDecorView(), R.id.review_wordCounterTxt));
		((CheckBox) review.findViewById(R.id.review_anonymousCheck)).setChecked(true);
		// With review_anonymousCheck ticked, the request is expected to carry transpond 1 and to
		// create the repost checked at the end.
		review.findViewById(R.id.all_rightBtn).performClick();
		idleUntil(review::isFinishing);
		assertEquals(before + 1, calls("commentWeibo").size());
		// Index before is the first commentWeibo request after the ones counted earlier, so this
		// is the request this tap sent.
		Map<String, String> sent = calls("commentWeibo").get(before);
		assertEquals(id, sent.get("weibo_id"));
		assertEquals("1", sent.get("transpond"));
		// uid 2 is the account that just logged in, not the post's author, who is uid 1.
		assertEquals("2", sent.get("uid"));
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());

		// Passing the RESULT_OK result back makes the post page reload and show the new comment
		// and a count of 1.
		returnResult(post, review);
		ListView comments = post.getListView();
		idleUntil(() -> rows(comments).size() == 1);
		assertEquals("好茶，想要一斤", text(rows(comments).get(0), R.id.tv_comment_content));
		assertEquals("1", text(header(comments), R.id.comment_button));
		// "also repost": the comment is a repost of the post too
		Map<String, Object> repost = list("publicSquare", "startId", id, "endId", "").get(0);
		assertEquals("好茶，想要一斤", repost.get("content"));
		assertEquals(id, repost.get("transpond_id"));
		assertEquals("2", repost.get("uid"));
	}

	@Test
	public void aPostDeletedMeanwhileShowsTheErrorText() {
		String id = post("1", "马上删除");
		IndexActivity index = openIndex("马上删除");
		// The post is deleted after the feed has loaded, so its row is still there to tap.
		ask("deleteWeibo", "weiboId", id, "uid", "1");
		WebMainActivity post = open(index, "马上删除");
		View header = header(post.getListView());
		// The page has nothing to show: it waits for error_text, hides the content and lists no
		// comments.
		idleUntil(() -> header.findViewById(R.id.error_text).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, header.findViewById(R.id.layout_content).getVisibility());
		assertEquals(0, rows(post.getListView()).size());
	}

	@Test
	public void repostFromARowCountsUp() {
		// Being logged in lets the repost icon send at once, without a login gate.
		logIn("li@vellerio.com");
		String id = post("1", "茶具到货");
		IndexActivity index = openIndex("茶具到货");
		row(feed(index), "茶具到货").findViewById(R.id.weibo_item_transpond).performClick();
		// The repost icon's text is the row's repost count, which goes from empty to 1.
		idleUntil(() -> "1".equals(text(row(feed(index), "茶具到货"), R.id.weibo_item_transpond)));
		assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
		Map<String, String> sent = calls("transpondWeibo").get(calls("transpondWeibo").size() - 1);
		// The request carries a mention of the author with a trailing space, while the stored
		// repost read at the end has no trailing space.
		assertEquals("@王掌柜 ", sent.get("content"));
		assertEquals(id, sent.get("transpond_id"));
		// transpond_id and weibo_id both name the original post.
		assertEquals(id, sent.get("weibo_id"));
		List<Map<String, Object>> newer = list("publicSquare", "startId", id, "endId", "");
		assertEquals("@王掌柜", newer.get(0).get("content"));
		assertEquals("2", newer.get(0).get("uid"));
	}

	@Test
	public void favouriteFromARowChangesTheStarAndOnlyOnce() {
		logIn("li@vellerio.com");
		String id = post("1", "收藏这条");
		IndexActivity index = openIndex("收藏这条");
		ImageView star = (ImageView) row(feed(index), "收藏这条").findViewById(R.id.weibo_item_favorite);
		star.performClick();
		idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		// After a successful favourite, the star's drawable is switched to collected_17.
		assertEquals(R.drawable.collected_17, shadowOf(star.getDrawable()).getCreatedFromResId());
		assertEquals(id, calls("favoriteCreate").get(calls("favoriteCreate").size() - 1).get("id"));
		// The favorites listed for uid 2 include this post with is_favorite set to 1.
		assertEquals("1", list("favoriteMe", "uid", "2", "since_id", "", "max_id", "").stream()
				.filter(p -> id.equals(p.get("weibo_id"))).findFirst().get().get("is_favorite"));

		// a second tap: the server's refusal is shown and the star stays
		ShadowToast.reset();
		// The star is looked up again so the checks see the row as it is drawn now.
		ImageView again = (ImageView) row(feed(index), "收藏这条").findViewById(R.id.weibo_item_favorite);
		again.performClick();
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("已经收藏过了", ShadowToast.getTextOfLatestToast());
		// The second tap is refused with a message, and the redrawn row does not show
		// collected_17.
		assertTrue(shadowOf(again.getDrawable()).getCreatedFromResId() != R.drawable.collected_17);
	}
}
