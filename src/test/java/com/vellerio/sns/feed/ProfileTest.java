/*
 * Follows a feed post to its author's profile and checks the profile header, the paged post list,
 * the actions on each row, and the header buttons for follow, private message and mention.
 * openAuthor is the shared path: feed row, then post page, then a tap on the post header, and it
 * waits until the profile header is shown. next waits for the profile to start some activity and
 * takes that intent. The second test opens the user's own profile and checks that none of the
 * header actions go through.
 */
package com.vellerio.sns.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.IndexActivity;
import com.vellerio.sns.ui.index.IssueMessActivity;
import com.vellerio.sns.ui.index.PersonWebActivity;
import com.vellerio.sns.ui.index.ReviewActivity;
import com.vellerio.sns.ui.index.WebMainActivity;
import com.vellerio.sns.ui.more.index.PrivateChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A profile, opened from a post's author: header, posts paged, follow, message and @. */
public class ProfileTest extends FeedTestBase {

	/** From the feed, opens the post with this text and then its author's profile. */
	private static PersonWebActivity openAuthor(String content) {
		IndexActivity index = openIndex(content);
		row((ListView) index.findViewById(R.id.messages_list_view), content).performClick();
		WebMainActivity post = start(index, WebMainActivity.class).get();
		// Tapping the post header's top area opens the author's profile.
		header(post.getListView()).findViewById(R.id.layout_top_header).performClick();
		PersonWebActivity profile = start(post, PersonWebActivity.class).get();
		// The profile header is only made visible once its data has loaded, so callers get a
		// filled page.
		idleUntil(() -> header(profile.getListView()).getVisibility() == View.VISIBLE);
		return profile;
	}

	private static Intent next(PersonWebActivity from) {
		// peek leaves the intent queued; getNextStartedActivity then takes it, so later checks do
		// not see it again.
		idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	@Test
	public void authorsProfileShowsPostsAndFollowsMessagesAndMentions() {
		logIn("li@vellerio.com");
		// Unfollowing first means the follow tap below starts from a not-following state.
		ask("followDestroy", "uid", "1", "user_id", "2");
		// Ten posts fill the first page of 10 rows asserted below, so the load-more footer shows.
		// Any rows past ten after loading more must be other posts by uid 1 already on the
		// backend.
		for (int i = 1; i <= 10; i++) {
			post("1", "店主动态" + i);
		}
		PersonWebActivity profile = openAuthor("店主动态10");
		ListView list = profile.getListView();
		View header = header(list);
		assertEquals("王掌柜", text(header, R.id.person_web_name));
		assertEquals("经验：", text(header, R.id.person_web_experience_alias));
		assertEquals("120", text(header, R.id.person_web_score_credit));
		assertEquals(10, rows(list).size());
		// Rows are newest first, so the last seeded post is at the top.
		assertEquals("店主动态10", text(rows(list).get(0), R.id.tv_weibo_content));
		// The last adapter position is the footer; getView builds it so its load-more layout can
		// be clicked.
		View more = list.getAdapter().getView(list.getCount() - 1, null, list).findViewById(R.id.person_web_load_layout);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		idleUntil(() -> rows(list).size() > 10);
		// The load-more request's endId is the tenth listed post's id (index 9), so paging carries
		// on after the last row shown.
		assertEquals(profilePosts("1").get(9).get("weibo_id"), calls("weibo").get(calls("weibo").size() - 1).get("endId"));

		// a row's comment count comments on that post
		rows(list).get(0).findViewById(R.id.tv_comment_count).performClick();
		// Tapping a row's comment count opens ReviewActivity for that row's post, as the weibo_id
		// checked below shows.
		ReviewActivity review = start(profile, ReviewActivity.class).get();
		((EditText) review.findViewById(R.id.review_composeEdit)).setText("赞");
		review.findViewById(R.id.all_rightBtn).performClick();
		idleUntil(review::isFinishing);
		assertEquals(profilePosts("1").get(0).get("weibo_id"), calls("commentWeibo").get(calls("commentWeibo").size() - 1).get("weibo_id"));

		// a row's star favourites that post, and the row drawn again keeps the star
		rows(list).get(0).findViewById(R.id.iv_favorite_icon).performClick();
		idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(profilePosts("1").get(0).get("weibo_id"), calls("favoriteCreate").get(calls("favoriteCreate").size() - 1).get("id"));
		// rows(list) draws the row again, so this checks that the selected star survives a redraw.
		assertEquals(R.drawable.icon_star_selected,
				shadowOf(((ImageView) rows(list).get(0).findViewById(R.id.iv_favorite_icon)).getDrawable()).getCreatedFromResId());

		header.findViewById(R.id.person_follow).performClick();
		idleUntil(() -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
		// Checked by substring on the raw response: uid 2's following list now contains uid 1.
		assertTrue(ask("following", "uid", "2").contains("\"uid\":\"1\""));

		header.findViewById(R.id.person_mess_chat).performClick();
		// The message button starts PrivateChatActivity directly, not for a result.
		assertEquals(PrivateChatActivity.class.getName(), next(profile).getComponent().getClassName());
		assertEquals(77, PrivateChatActivity.chatMode);

		header.findViewById(R.id.person_at_who).performClick();
		IssueMessActivity write = start(profile, IssueMessActivity.class).get();
		// The compose screen opens prefilled with a mention of the author and a trailing space.
		assertEquals("@王掌柜 ", ((EditText) write.findViewById(R.id.message_content)).getText().toString());
	}

	@Test
	public void ownProfileRefusesFollowMessageAndMention() {
		logIn("li@vellerio.com");
		// The post is by uid 2, the logged-in account, so the profile opened is the user's own.
		post("2", "我自己的");
		PersonWebActivity profile = openAuthor("我自己的");
		View header = header(profile.getListView());
		int follows = calls("followCreate").size();
		header.findViewById(R.id.person_follow).performClick();
		idleUntil(() -> true);
		// On one's own profile, the follow tap sends no followCreate request.
		assertEquals(follows, calls("followCreate").size());
		header.findViewById(R.id.person_mess_chat).performClick();
		assertEquals("不能给自己发私信", ShadowToast.getTextOfLatestToast());
		header.findViewById(R.id.person_at_who).performClick();
		assertEquals("不能@自己", ShadowToast.getTextOfLatestToast());
		// Neither the message nor the mention tap started an activity; each only showed its toast.
		assertEquals(null, shadowOf(profile).getNextStartedActivity());
	}
}
