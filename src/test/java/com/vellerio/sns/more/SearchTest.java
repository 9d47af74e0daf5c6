/*
 * Drives the search screen end to end. A post is created through Backend.call, and the screen is
 * then opened from More as a logged-in user. The search box and button are worked through the
 * small search helper. Backend's recorded "search" calls are counted before each action, so only
 * requests made by this test are compared. Rows are built straight from the ListView's adapter, so
 * their views can be clicked and read without scrolling.
 */
package com.vellerio.sns.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.cache.WebModelCache;
import com.vellerio.sns.ui.index.ReviewActivity;
import com.vellerio.sns.ui.index.WebMainActivity;
import com.vellerio.sns.ui.more.SearchActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** More → 搜索: keywords, the result rows and their icons, no result. */
public class SearchTest extends MoreTestBase {

	/**
	 * Types into the box and presses the button, but does not wait; callers idle afterwards for
	 * the request and the adapter refresh.
	 */
	private static void search(SearchActivity search, String keywords) {
		((EditText) search.findViewById(R.id.search_input)).setText(keywords);
		search.findViewById(R.id.search_btn).performClick();
	}

	@Test
	public void searchShowsMatchingPostsWhoseRowsOpenCommentRepostAndCollect() {
		// The nanoTime suffix makes the keyword unlikely to match posts left by other runs, so the
		// later wait can require exactly one result row.
		String keyword = "普洱" + System.nanoTime() % 100000;
		Map<String, String> post = new HashMap<String, String>();
		post.put("uid", "2");
		post.put("content", "新买的" + keyword + "很好喝");
		post.put("from", "2");
		Backend.call("updateWeibo", post);
		SearchActivity search = openFromMore(R.id.more_search_button, SearchActivity.class, "王掌柜", "123456").get();
		ListView list = search.findViewById(R.id.web_list);

		// Blank sends nothing.
		int searches = calls("search").size();
		search(search, "  ");
		idleUntil(() -> true);
		// searches was taken before the blank search, so an equal count afterwards shows that the
		// two spaces produced no request.
		assertEquals(searches, calls("search").size());

		search(search, keyword);
		// Waiting on both the call count and the adapter size avoids reading rows from an earlier,
		// empty result set.
		idleUntil(() -> calls("search").size() == searches + 1 && list.getAdapter().getCount() == 1);
		// Index searches is the first call made after the count was taken, which is the request
		// this search produced.
		assertEquals(keyword, calls("search").get(searches).get("keywords"));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("新买的" + keyword + "很好喝", ((TextView) row.findViewById(R.id.tv_weibo_content)).getText().toString());
		// The post was created with uid "2", and that user's name is expected on the row.
		assertEquals("李小姐", ((TextView) row.findViewById(R.id.tv_user_name)).getText().toString());

		// A tap opens the post; the comment icon opens the comment screen.
		list.performItemClick(row, 0, 0);
		assertEquals(WebMainActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
		assertEquals("新买的" + keyword + "很好喝", WebModelCache.getWebModel().getContent());
		row.findViewById(R.id.tv_comment_count).performClick();
		idleUntil(() -> true);
		ShadowActivity.IntentForResult comment = shadowOf(search).getNextStartedActivityForResult();
		assertEquals(ReviewActivity.class.getName(), comment.intent.getComponent().getClassName());
		// 99 is the request code the row's comment icon must use.
		assertEquals(99, comment.requestCode);

		// Repost sends "@author " for the post; collect marks the star.
		row.findViewById(R.id.tv_transpond_count).performClick();
		idleUntil(() -> "转发成功".equals(ShadowToast.getTextOfLatestToast()));
		List<Map<String, String>> reposts = calls("transpondWeibo");
		// Only the newest transpondWeibo call is checked, because the recorded list can hold
		// earlier ones.
		assertEquals("@李小姐 ", reposts.get(reposts.size() - 1).get("content"));
		// the star starts other than the favourited one, so the tap shows
		assertNotEquals(RuntimeEnvironment.getApplication().getDrawable(R.drawable.favorite).getConstantState(),
				((ImageView) row.findViewById(R.id.iv_favorite_icon)).getDrawable().getConstantState());
		row.findViewById(R.id.iv_favorite_icon).performClick();
		idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		// Right after the tap the icon shows the favorite drawable. Comparing constant states
		// checks which drawable resource is shown rather than object identity.
		idleUntil(() -> ((ImageView) row.findViewById(R.id.iv_favorite_icon)).getDrawable() != null && ((ImageView) row
				.findViewById(R.id.iv_favorite_icon)).getDrawable().getConstantState() == RuntimeEnvironment.getApplication()
						.getDrawable(R.drawable.favorite).getConstantState());
		// redrawn, the row keeps a favourited star
		assertEquals(RuntimeEnvironment.getApplication().getDrawable(R.drawable.icon_star_selected).getConstantState(),
				((ImageView) list.getAdapter().getView(0, row, list).findViewById(R.id.iv_favorite_icon)).getDrawable()
						.getConstantState());

		// No result shows the empty text.
		search(search, "没有这个词" + keyword);
		// Putting extra characters in front of the unique keyword means nothing can match, so the
		// empty view turning visible is the sign that the reply was handled.
		View empty = search.findViewById(R.id.emptyView);
		idleUntil(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.getVisibility());
	}
}
