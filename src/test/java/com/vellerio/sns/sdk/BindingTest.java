/*
 * Tests the account-binding screen opened from the More tab after a log-in. Each account row is
 * bound with a tap and unbound with a second tap that shows a spinner. The Tencent weibo row also
 * runs the authorize page through SdkTestBase.authorize. The second test shows that a Sina binding
 * is stored: a newly built screen shows it as bound and can unbind it.
 */
package com.vellerio.sns.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.MoreActivity;
import com.vellerio.sns.ui.more.BindingActivity;
import com.vellerio.sns.ui.share.WeiboTokenStore;
import com.vellerio.sns.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** More → 绑定: each account row binds through its sign-in stand-in and unbinds after the spinner. */
public class BindingTest extends SdkTestBase {

	/**
	 * After Sina is bound and unbound again, its stored token is expected to be empty.
	 */
	@Test
	public void bindAndUnbindEachAccount() {
		BindingActivity binding = openBinding();
		tapRow(binding, R.id.binding_sina, R.id.binding_sina_text);
		assertTrue(WeiboTokenStore.loadToken(binding).getToken().isEmpty());
		tapRow(binding, R.id.binding_qqweibo, R.id.binding_qqweibo_text);
		tapRow(binding, R.id.binding_renren, R.id.binding_renren_text);
		tapRow(binding, R.id.binding_qq, R.id.binding_qq_text);
	}

	@Test
	public void reopenedScreenShowsStoredBinding() {
		BindingActivity binding = openBinding();
		binding.findViewById(R.id.binding_sina).performClick();
		idleUntil(() -> isBound(binding, R.id.binding_sina_text));
		// Binding Sina stores this token, which the test expects to find in WeiboTokenStore.
		assertEquals("sina_vellerio_sina_key_2000001", WeiboTokenStore.loadToken(binding).getToken());

		// A second, separately built screen can show the binding only from stored state, not from
		// the first screen's fields.
		BindingActivity again = Robolectric.buildActivity(BindingActivity.class).setup().get();
		assertEquals("已绑定", text(again, R.id.binding_sina_text));
		again.findViewById(R.id.binding_sina).performClick();
		idleUntil(() -> !isBound(again, R.id.binding_sina_text));
	}

	/** Logged out, taps 绑定 on the More tab, logs in where it asks, and opens the screen it then starts. */
	static BindingActivity openBinding() {
		// The More tab asks for a log-in only while logged out, and logIn expects that request, so
		// the session is cleared first.
		UserSession.getInstance().clearUser();
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.more_biding_button).performClick();
		logIn(more);
		return follow(more, BindingActivity.class);
	}

	/** A bound row is unbound first; then a tap binds it and another tap unbinds it (after the spinner). */
	private static void tapRow(BindingActivity binding, int row, int text) {
		// A binding stored by an earlier test or step would make the first tap unbind, so the row
		// is brought to unbound first.
		if (isBound(binding, text)) {
			binding.findViewById(row).performClick();
			idleUntil(() -> !isBound(binding, text));
		}
		assertEquals("未绑定", text(binding, text));
		// The colour is kept so the test can check that binding changes the row's text colour.
		int unboundColour = ((TextView) binding.findViewById(text)).getCurrentTextColor();
		binding.findViewById(row).performClick();
		// Only the Tencent weibo row starts the authorize page; the other rows bind without a
		// started screen.
		if (row == R.id.binding_qqweibo) {
			authorize(binding, nextForResult(binding));
		}
		idleUntil(() -> isBound(binding, text));
		assertNotEquals(unboundColour, ((TextView) binding.findViewById(text)).getCurrentTextColor());
		binding.findViewById(row).performClick();
		// Runs the queued main-thread work so the spinner dialog is showing before it is looked
		// up.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertEquals("正在处理，请稍候…", ((TextView) spinner.findViewById(R.id.tv_msg)).getText().toString());
		assertTrue(spinner.isShowing());
		// The spinner must already be closed once the row reads unbound again.
		idleUntil(() -> !isBound(binding, text));
		assertFalse(spinner.isShowing());
	}

	private static boolean isBound(Activity activity, int text) {
		return "已绑定".equals(text(activity, text));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
