/*
 * Drives a post's share popup in Robolectric. firstRow finds a feed row that has a share icon,
 * open taps an icon and waits until the latest popup window is showing, and share opens the menu,
 * taps one button and returns the toast that follows. The first test starts logged out, so the
 * first icon tap goes through log-in; it then tries every share button from the feed, and once
 * from the post's own page. The second test finds the first post whose type is "9" and checks that
 * the last formAmUrl call carried that post's weibo id.
 */
package com.vellerio.sns.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.business.WebModelManager;
import com.vellerio.sns.ui.IndexActivity;
import com.vellerio.sns.ui.index.WebMainActivity;
import com.vellerio.sns.util.UserSession;


import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

/** A post's share menu, from a feed row's share icon and from the post's page. */
public class ShareMenuTest extends SdkTestBase {

	/** The first post row the feed list shows, or null. */
	static View firstRow(ListView list) {
		// Only the list's current child views are scanned, so a row that is not laid out is not
		// found; children without the share icon, such as header views, are skipped.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (list.getChildAt(i).findViewById(R.id.weibo_item_share) != null) {
				return list.getChildAt(i);
			}
		}
		// Stays null until the feed has rows, which is why callers poll this through idleUntil.
		return null;
	}

	/** Taps the share icon and answers the menu it shows. */
	static PopupWindow open(View icon) {
		icon.performClick();
		// The popup may appear only after queued work runs, so this polls. A popup left from an
		// earlier share is already dismissed, fails isShowing and keeps the wait going.
		idleUntil(() -> latestPopup() != null && latestPopup().isShowing());
		return latestPopup();
	}

	static PopupWindow latestPopup() {
		// Robolectric records popups for the whole application, so this is the newest popup shown
		// anywhere, not necessarily one from this icon.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Opens the menu with the share icon, taps one of its buttons, and answers the toast. */
	static String share(Activity screen, View icon, int button, String content) {
		PopupWindow menu = open(icon);
		String toast = toastAfter(screen, () -> {
			menu.getContentView().findViewById(button).performClick();
			// Only the timeline button puts up an edit dialog before sharing. Its text must be a
			// single space followed by the row's content, and its positive button sends the share.
			if (button == R.id.menu_weixin_timeline) {
				idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
				AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
				assertEquals(" " + content, ((EditText) shadowOf(edit).getView()).getText().toString());
				edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			}
		});
		// Each button must close the menu, so the next share call opens a fresh one rather than
		// reusing this one.
		assertFalse(menu.isShowing());
		return toast;
	}

	@Test
	public void menuButtonsReachTheirTargets() {
		UserSession.getInstance().clearUser();
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
		ListView list = (ListView) index.findViewById(R.id.messages_list_view);
		idleUntil(() -> firstRow(list) != null);
		View row = firstRow(list);
		View icon = row.findViewById(R.id.weibo_item_share);
		String content = ((TextView) row.findViewById(R.id.weibo_item_content)).getText().toString();

		// logged out, the icon asks for a log-in first and then opens the menu
		icon.performClick();
		// The tap made while logged out leads to log-in, and the menu is expected to appear on its
		// own afterwards. It is dismissed here so that share starts from a closed menu.
		logIn(index);
		idleUntil(() -> latestPopup() != null && latestPopup().isShowing());
		latestPopup().dismiss();

		assertEquals("分享成功", share(index, icon, R.id.menu_weixin, content));         // 新浪微博
		assertEquals("转发成功", share(index, icon, R.id.menu_sina, content));           // QQ空间
		assertEquals("分享成功", share(index, icon, R.id.menu_weixin_timeline, content)); // 人人网
		assertEquals("转发成功", share(index, icon, R.id.menu_handler_start_trade, content));

		// This button opens a titled list dialog instead of sharing directly. The wait matches the
		// dialog's title, then picks its first item.
		open(icon).getContentView().findViewById(R.id.menu_zone).performClick();
		idleUntil(() -> "分享到微信".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

		// the post's own page: its share button opens the same menu; 腾讯微博 goes through the authorize page
		row.performClick();
		// Tapping the row opens the post's page; follow waits for that activity to start and
		// returns it.
		WebMainActivity post = follow(index, WebMainActivity.class);
		View button = post.findViewById(R.id.share_button);
		assertEquals("分享成功", share(post, button, R.id.menu_handler_start_trade, content));
	}

	@Test
	public void aTypeNinePostGetsItsShareLinkFirst() {
		UserSession.getInstance().clearUser();
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
		ListView list = (ListView) index.findViewById(R.id.messages_list_view);
		idleUntil(() -> firstRow(list) != null);
		List<WebModel> posts = WebModelManager.getPageModels();
		int position = 0;
		// Scans from the top for the first post of type "9". If there is none, the loop runs past
		// the end and get throws IndexOutOfBoundsException.
		while (!"9".equals(posts.get(position).getType())) {
			position++;
		}
		String weiboId = posts.get(position).getWeibo_id();
		// Adapter positions count the header views, so the model index is shifted by
		// getHeaderViewsCount. Building the view from the adapter lets a post that is off screen
		// still be clicked.
		list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list).findViewById(R.id.weibo_item_share).performClick();
		logIn(index);
		idleUntil(() -> latestPopup() != null && latestPopup().isShowing());

		assertEquals("分享成功", toastAfter(index, () -> latestPopup().getContentView().findViewById(R.id.menu_weixin).performClick()));
		List<Map<String, String>> links = calls("formAmUrl");
		// Only the newest formAmUrl call is compared, because earlier work may already have
		// recorded others.
		assertEquals(weiboId, links.get(links.size() - 1).get("weiboid"));
	}
}
