/*
 * Tests the five share buttons on a trade group's detail screen. group walks from the trade tab
 * through the first industry and its first group while logged out, so the first share asks for a
 * log-in. Each share is run through toastAfter, which also handles the Tencent authorize page, and
 * must end in a success toast. The Renren test clears RenrenHolder's static instance by
 * reflection, so the share must work with a newly built client after a binding.
 */
package com.vellerio.sns.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.TradeActivity;
import com.vellerio.sns.ui.index.DetailTradeActivity;
import com.vellerio.sns.ui.index.SortTradeActivity;
import com.vellerio.sns.ui.more.BindingActivity;
import com.vellerio.sns.ui.share.RenrenHolder;
import com.vellerio.sns.ui.share.WeiboTokenStore;
import com.vellerio.sns.util.UserSession;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** A group's five share buttons, behind the log-in gate. */
public class GroupShareTest extends SdkTestBase {

	/** Tab 1 → 服装 → 服装批发交流群, logged out. */
	static DetailTradeActivity group() {
		// Reseeds the trade backend and logs out, so the industries, groups and log-in gate are
		// the same in every test.
		backend.TradeMethods.reset();
		UserSession.getInstance().clearUser();
		TradeActivity trade = Robolectric.buildActivity(TradeActivity.class).setup().get();
		GridView industries = (GridView) trade.findViewById(R.id.graidview);
		idleUntil(() -> industries.getAdapter() != null && industries.getAdapter().getCount() > 0);
		// Taps the first industry; getView builds a row view only to pass to the click.
		industries.performItemClick(industries.getAdapter().getView(0, null, industries), 0, 0);
		SortTradeActivity groups = follow(trade, SortTradeActivity.class);
		ListView list = groups.getListView();
		idleUntil(() -> list.getAdapter().getCount() > 0);
		// The first group of that industry is the one whose intro the Renren dialog is checked
		// against.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		return follow(groups, DetailTradeActivity.class);
	}

	@Test
	public void renrenBoundBeforeARestartStillShares() throws Exception {
		// Clears any client left by an earlier test, so the binding below is made with a new
		// client.
		newProcessRenren();
		BindingActivity binding = BindingTest.openBinding();
		binding.findViewById(R.id.binding_renren).performClick();
		idleUntil(() -> "已绑定".equals(((TextView) binding.findViewById(R.id.binding_renren_text)).getText().toString()));
		// Cleared again after binding, so the share must rebuild the client from what the binding
		// stored.
		newProcessRenren();
		DetailTradeActivity group = group();
		group.findViewById(R.id.timeline_button).performClick();
		logIn(group);
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("分享成功", toastAfter(group, () -> edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
	}

	/** A new process builds a new Renren client for the app. */
	private static void newProcessRenren() throws Exception {
		// Sets RenrenHolder's private static instance field to null by reflection; the null
		// receiver is allowed because the field is static.
		Field instance = RenrenHolder.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	public void eachShareButtonReachesItsTarget() {
		DetailTradeActivity group = group();
		// Sina, after the log-in the button asks for and the Sina sign-in
		assertEquals("分享成功", toastAfter(group, () -> {
			// The first share asks for a log-in, so logIn runs inside the step before toastAfter
			// waits for the toast.
			group.findViewById(R.id.weixin_button).performClick();
			logIn(group);
		}));
		// The Sina sign-in has stored a token that is not empty.
		assertFalse(WeiboTokenStore.loadToken(group).getToken().isEmpty());
		// Tencent weibo, through its authorize page (result code 2)
		assertEquals("分享成功", toastAfter(group, () -> group.findViewById(R.id.qweibo_button).performClick()));
		// Qzone
		assertEquals("分享成功", toastAfter(group, () -> group.findViewById(R.id.qzone_button).performClick()));
		// Renren: the edit dialog holds the intro; 发布 publishes it
		group.findViewById(R.id.timeline_button).performClick();
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("分享到人人网", shadowOf(edit).getTitle().toString());
		// The dialog's text is the group's intro with a leading space.
		assertEquals(" 服装批发商交流货源和行情", ((EditText) shadowOf(edit).getView()).getText().toString());
		assertEquals("分享成功", toastAfter(group, () -> edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
		// WeChat: the timeline/chat chooser
		group.findViewById(R.id.sms_button).performClick();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("分享到微信", shadowOf(chooser).getTitle().toString());
		// The chooser has exactly two items, timeline and chat; tapping the first one closes it.
		assertEquals(2, shadowOf(chooser).getItems().length);
		shadowOf(chooser).clickOnItem(0);
		assertFalse(chooser.isShowing());
	}
}
