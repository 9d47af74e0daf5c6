/*
 * Covers a poster's reviews: ten a page with a more footer, the empty state, writing a review
 * after logging in, and an empty later page. reviewed seeds reviews by calling the backend's
 * doAddCommentPublic directly as uid "1". openReviews then goes through PagerTest.openPager to the
 * reviews screen. A newly written review reaches the list when ReviewActivity's result is handed
 * back to AdReviewActivity.
 */
package com.vellerio.sns.trade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.index.ReviewActivity;
import com.vellerio.sns.ui.index.spread.AdSpreadPagerActivity;
import com.vellerio.sns.ui.more.AdReviewActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;
import backend.TradeMethods;

/** A poster's reviews, and writing one. */
public class ReviewTest extends TradeTestBase {

	/** Reviews that other users wrote on this poster earlier. */
	static void reviewed(String posterId, int count) {
		// Review i gets the comment "评论" + i, so the highest number is the one written last.
		for (int i = 1; i <= count; i++) {
			Map<String, String> review = new LinkedHashMap<String, String>();
			review.put("uid", "1");
			review.put("appid", posterId);
			review.put("comment", "评论" + i);
			Backend.call("doAddCommentPublic", review);
		}
	}

	/** The reviews screen of a poster of 服饰 (0 = T恤 三件装, id 8; 1 = 情侣T恤, id 6), loaded. */
	static AdReviewActivity openReviews(int index) {
		AdSpreadPagerActivity pager = PagerTest.openPager(index, 0);
		// The index picks both the waterfall column and the page title: the top poster of column 0
		// is id 8, and the top poster of column 1 is id 6.
		PagerTest.page(pager, index == 0 ? "T恤 三件装" : "情侣T恤").findViewById(R.id.ad_rela_review).performClick();
		AdReviewActivity reviews = follow(pager, AdReviewActivity.class);
		// Either the empty view or a loaded row ends the wait, so the helper serves posters with
		// and without reviews.
		idleUntil(() -> reviews.findViewById(R.id.ad_review_null).getVisibility() == View.VISIBLE || shown(reviews) > 0);
		return reviews;
	}

	/** The reviews on screen (without the "more" footer). */
	static int shown(Activity reviews) {
		ListView list = (ListView) reviews.findViewById(R.id.ad_review_list);
		// The more footer counts in the adapter, so it is subtracted.
		return list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	static View more(Activity reviews) {
		return reviews.findViewById(R.id.footer_more);
	}

	@Test
	public void reviewsShowTenAPageWithMoreAndAnEmptyPosterSaysSo() {
		reviewed("8", 11);
		AdReviewActivity reviews = openReviews(0);
		ListView list = (ListView) reviews.findViewById(R.id.ad_review_list);
		// Eleven reviews give a first page of ten, newest first, so row 0 holds 评论11 under the
		// name of uid "1".
		assertEquals(10, shown(reviews));
		assertEquals("评论11", text(row(list, 0), R.id.adreview_content));
		assertEquals("王掌柜", text(row(list, 0), R.id.adreview_username));
		assertEquals(View.VISIBLE, more(reviews).getVisibility());
		more(reviews).performClick();
		idleUntil(() -> shown(reviews) == 11);
		// The next page is requested with max_id "2" and brings the one remaining review; with
		// nothing left, the footer hides.
		assertEquals("2", lastCall("commentsGoods").get("max_id"));
		assertEquals("评论1", text(row(list, 10), R.id.adreview_content));
		assertEquals(View.GONE, more(reviews).getVisibility());
		reviews.findViewById(R.id.back).performClick();

		AdReviewActivity none = openReviews(1);
		assertEquals(View.VISIBLE, none.findViewById(R.id.ad_review_null).getVisibility());
		assertEquals(View.GONE, none.findViewById(R.id.ad_review_list).getVisibility());
	}

	@Test
	public void writingAReviewAsksForALoginAndTheListShowsItOnce() {
		reviewed("6", 2);
		AdReviewActivity reviews = openReviews(1);
		assertEquals(2, shown(reviews));
		reviews.findViewById(R.id.review).performClick();
		logIn(reviews, "li@vellerio.com");
		ShadowActivity.IntentForResult write = nextForResult(reviews);
		// The compose screen is started for a result with request code 154, and the result handed
		// back below must carry the same intent.
		assertEquals(154, write.requestCode);
		// The compose screen is built from the intent the reviews screen sent, and the posted
		// title shows it reviews that poster.
		ReviewActivity compose = Robolectric.buildActivity(ReviewActivity.class, write.intent).setup().get();
		((EditText) compose.findViewById(R.id.review_composeEdit)).setText("质量很好");
		compose.findViewById(R.id.all_rightBtn).performClick();
		idleUntil(compose::isFinishing);
		assertEquals("评论成功", toast());
		assertEquals("情侣T恤", lastCall("doAddCommentPublic").get("title"));

		// Handing compose's result back makes the reviews screen show three reviews, with the new
		// one first under the logged-in user's name.
		shadowOf(reviews).receiveResult(write.intent, Activity.RESULT_OK, shadowOf(compose).getResultIntent());
		idleUntil(() -> shown(reviews) == 3);
		ListView list = (ListView) reviews.findViewById(R.id.ad_review_list);
		assertEquals("质量很好", text(row(list, 0), R.id.adreview_content));
		assertEquals("李小姐", text(row(list, 0), R.id.adreview_username));
		synchronized (Backend.class) {
			// REVIEWS holds the two seeded reviews plus the new one, since reset cleared the
			// reviews of earlier tests.
			assertEquals(3, TradeMethods.REVIEWS.size());
		}
	}

	@Test
	public void anEmptyLaterPageKeepsTheReviewsAndABlankReviewIsNotSent() {
		// Exactly ten reviews fill one page, so the footer still shows even though the next page
		// is empty.
		reviewed("8", 10);
		AdReviewActivity reviews = openReviews(0);
		assertEquals(View.VISIBLE, more(reviews).getVisibility());
		int asked = calls("commentsGoods").size();
		more(reviews).performClick();
		idleUntil(() -> calls("commentsGoods").size() > asked);
		idleUntil(() -> true);
		assertEquals(View.VISIBLE, reviews.findViewById(R.id.ad_review_list).getVisibility());
		assertEquals(View.GONE, reviews.findViewById(R.id.ad_review_null).getVisibility());
		// The empty later page keeps the ten reviews and the list, and does not switch to the
		// empty view.
		assertEquals(10, shown(reviews));

		// The static flag is set directly because the compose screen built next gets no intent.
		ReviewActivity.isAdReview = true;
		ReviewActivity compose = Robolectric.buildActivity(ReviewActivity.class).setup().get();
		((EditText) compose.findViewById(R.id.review_composeEdit)).setText("   ");
		// The text is three spaces. The unchanged call count shows that a blank review sends no
		// request, and the screen stays open.
		int posted = calls("doAddCommentPublic").size();
		compose.findViewById(R.id.all_rightBtn).performClick();
		idleUntil(() -> true);
		assertEquals(posted, calls("doAddCommentPublic").size());
		assertEquals(false, compose.isFinishing());
	}
}
