/*
 * Tests sharing an invitation from the More tab to each target after the log-in it asks for. The
 * screen first loads the invite code, and every share waits for it. The two Tencent weibo shares
 * show that the authorize page runs only the first time. The Renren dialog and the WeChat chooser
 * are checked separately, as in the group share test.
 */
package com.vellerio.sns.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.MoreActivity;
import com.vellerio.sns.ui.index.InviteActivity;
import com.vellerio.sns.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** More → 邀请好友, the invite shared with its text and link to each target. */
public class InviteShareTest extends SdkTestBase {

	@Test
	public void inviteIsSharedToEachTarget() {
		// Logged out, so the invite button asks for the log-in that logIn expects.
		UserSession.getInstance().clearUser();
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.more_invite_button).performClick();
		logIn(more);
		InviteActivity invite = follow(more, InviteActivity.class);
		TextView code = invite.findViewById(R.id.invite_contet);
		// The invite code is loaded from the server; shares start only after it is shown.
		idleUntil(() -> code.getText().length() > 0);

		assertEquals("分享成功", toastAfter(invite, () -> invite.findViewById(R.id.weixin_button).performClick()));
		assertEquals("分享成功", toastAfter(invite, () -> invite.findViewById(R.id.qweibo_button).performClick()));
		// signed in now: the next Tencent weibo share goes out without the authorize page
		assertEquals("分享成功", toastAfter(invite, () -> invite.findViewById(R.id.qweibo_button).performClick()));
		// After the second share, nothing else has been started for a result, which confirms that
		// no authorize page opened.
		assertNull(shadowOf(invite).getNextStartedActivityForResult());
		assertEquals("分享成功", toastAfter(invite, () -> invite.findViewById(R.id.qzone_button).performClick()));

		invite.findViewById(R.id.timeline_button).performClick();
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
		// The edit dialog holds the invite text with a leading space.
		assertEquals(" 快来加入吧，我的邀请码：", ((EditText) shadowOf(edit).getView()).getText().toString());
		assertEquals("分享成功", toastAfter(invite, () -> edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));

		invite.findViewById(R.id.sms_button).performClick();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("分享到微信", shadowOf(chooser).getTitle().toString());
		// The second chooser item is tapped here, while the group test taps the first.
		shadowOf(chooser).clickOnItem(1);
		assertFalse(chooser.isShowing());
	}
}
