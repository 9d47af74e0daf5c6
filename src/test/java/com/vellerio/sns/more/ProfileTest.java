/*
 * Drives the personal settings screen and its name and phone sub-screens against the in-process
 * backend. The tests write user 1's map in AccountMethods.USERS directly through user() and check
 * it as the server's state. So the four kept fields are copied when each test instance is built
 * and written back after it, because other tests log in with that name and phone. Sub-screens are
 * opened for a result: the test builds them from the request intent, acts, and hands their result
 * back so the settings screen updates.
 */
package com.vellerio.sns.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.more.SettingActivity;
import com.vellerio.sns.ui.more.index.ChangeNameActivity;
import com.vellerio.sns.ui.more.index.ChangePhoneActivity;
import com.vellerio.sns.util.UserSession;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import backend.AccountMethods;
import backend.MoreMethods;

/** More → 个人设置: the profile, the avatar and sex, the name and the phone. */
public class ProfileTest extends MoreTestBase {

	/**
	 * Only these fields are put back; any other key a test changes stays changed.
	 */
	private static final String[] KEPT = { "uname", "mobile", "sex", "uface" };
	/**
	 * A copy of user 1's map, taken when JUnit builds this test's instance, before the test runs.
	 */
	private final Map<String, Object> saved = new java.util.HashMap<String, Object>(user());

	/**
	 * Returns the backend's live map, so reads see the server's current state and puts change it.
	 * It fails with an AssertionError when there is no uid 1.
	 */
	private static Map<String, Object> user() {
		for (Map<String, Object> user : AccountMethods.USERS) {
			if ("1".equals(user.get("uid"))) {
				return user;
			}
		}
		throw new AssertionError("no user 1");
	}

	/** The server's user as it was: other tests log in by this name and phone. */
	@After
	public void restoreUser() {
		for (String key : KEPT) {
			user().put(key, saved.get(key));
		}
	}

	private static SettingActivity settings() {
		return openFromMore(R.id.more_setting_button, SettingActivity.class, "王掌柜", "123456").get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void profileShowsTheUserAndSavesTheSexAndAGalleryAvatar() throws Exception {
		SettingActivity settings = settings();
		assertEquals("王掌柜", text(settings, R.id.name_value));
		assertEquals("13800000001", text(settings, R.id.phone_value));
		// The user starts as male; the tests then switch to radioGril, which the server stores as
		// "0".
		assertTrue(((RadioButton) settings.findViewById(R.id.radioBoy)).isChecked());

		// Saved with no new photo: only the sex changes.
		Object face = user().get("uface");
		settings.findViewById(R.id.radioGril).performClick();
		settings.findViewById(R.id.setting_ok_id).performClick();
		idleUntil(() -> "0".equals(user().get("sex")));
		assertEquals(face, user().get("uface"));
		// An empty img in the last avatar call means the save sent no picture.
		assertEquals("", calls("avatar").get(calls("avatar").size() - 1).get("img"));

		// The avatar row offers the camera (the phone has a memory card) and the gallery.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Item 0 of the avatar dialog is the camera, started with request code 6; the memory card
		// was mounted so that this path is offered.
		settings.findViewById(R.id.avatar_change_id).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ShadowActivity.IntentForResult camera = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(6, camera.requestCode);
		settings.findViewById(R.id.avatar_change_id).performClick();
		// Item 1 is the gallery pick.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowActivity.IntentForResult gallery = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

		// The gallery hands back a photo; it shows, and saving sends it with the sex.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
		// An 80 by 60 JPEG written to the cache dir stands in as the picked photo.
		ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		// The result carries the file's Uri as its data, as a gallery pick would.
		shadowOf(settings).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertNotNull(((ImageView) settings.findViewById(R.id.user_avtar)).getDrawable());
		// Baseline count of avatar calls, so this save's call is at index saves.
		int saves = calls("avatar").size();
		settings.findViewById(R.id.setting_ok_id).performClick();
		// The wait needs both the call and a new uface, since the stored face changes only after
		// the upload is saved.
		idleUntil(() -> calls("avatar").size() == saves + 1 && !face.equals(user().get("uface")));
		assertEquals("个人资料已保存", ShadowToast.getTextOfLatestToast());
		// The sex sent is still "0" from the first save in this test.
		assertEquals("0", calls("avatar").get(saves).get("sex"));
		assertEquals("0", UserSession.getInstance().getUser().getSex());
		// AVATARS is keyed by the uface value the save wrote, so this looks up the bytes just
		// uploaded.
		byte[] avatar = MoreMethods.AVATARS.get(user().get("uface"));
		assertEquals(0xd8, avatar[1] & 0xff);
	}

	@Test
	public void aGalleryFileThatIsNoPictureStillSavesTheSex() throws Exception {
		// As on a device, a file that is no picture decodes to null.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		// The test opens the gallery and returns a file whose bytes are text, not an image.
		SettingActivity settings = settings();
		settings.findViewById(R.id.avatar_change_id).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		ShadowActivity.IntentForResult gallery = shadowOf(settings).getNextStartedActivityForResult();
		File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
		java.nio.file.Files.write(broken.toPath(), "不是图片".getBytes("UTF-8"));
		shadowOf(settings).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(broken)));

		// Saving sends the sex with no picture, and the avatar stays.
		Object face = user().get("uface");
		settings.findViewById(R.id.radioGril).performClick();
		settings.findViewById(R.id.setting_ok_id).performClick();
		// The wait is on the success toast, since no picture upload changes the face here.
		idleUntil(() -> "个人资料已保存".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("0", user().get("sex"));
		// Because the picture failed to decode, the save sends an empty img and keeps the old
		// face.
		assertEquals("", calls("avatar").get(calls("avatar").size() - 1).get("img"));
		assertEquals(face, user().get("uface"));
	}

	@Test
	public void changingTheNameSendsItAndShowsItBackOnTheProfile() {
		SettingActivity settings = settings();
		settings.findViewById(R.id.name_change_id).performClick();
		// The name row opens its screen for a result with request code 112; the plain started
		// entry is drained next.
		ShadowActivity.IntentForResult open = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(112, open.requestCode);
		shadowOf(settings).getNextStartedActivity();
		ChangeNameActivity change = org.robolectric.Robolectric.buildActivity(ChangeNameActivity.class, open.intent).setup().get();
		EditText name = change.findViewById(R.id.changename_editview);
		// The field starts with the current name.
		assertEquals("王掌柜", name.getText().toString());

		// Blank sends nothing.
		int sent = calls("updateName").size();
		name.setText("  ");
		change.findViewById(R.id.btn_edit).performClick();
		// Gives queued work a chance to run before the count is compared.
		idleUntil(() -> true);
		assertEquals(sent, calls("updateName").size());

		// A name another user has: the server's alert, and the screen stays.
		name.setText("李小姐");
		change.findViewById(R.id.btn_edit).performClick();
		// The server refuses a taken name; the screen must stay open and the stored name must not
		// change.
		idleUntil(() -> "该昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(change.isFinishing());
		assertEquals("王掌柜", user().get("uname"));

		name.setText("王老板");
		change.findViewById(R.id.btn_edit).performClick();
		// On success the screen finishes, setting the result that is handed back below.
		idleUntil(change::isFinishing);
		assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("王老板", user().get("uname"));
		// The settings screen shows the new name only after it receives this result.
		shadowOf(settings).receiveResult(open.intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
		assertEquals("王老板", text(settings, R.id.name_value));
	}

	@Test
	public void changingThePhoneChecksTheNumberThenSendsAndShowsIt() {
		SettingActivity settings = settings();
		settings.findViewById(R.id.phone_change_id).performClick();
		ShadowActivity.IntentForResult open = shadowOf(settings).getNextStartedActivityForResult();
		// The phone row uses request code 115 and, like the name row, also queues a plain start
		// that is drained next.
		assertEquals(115, open.requestCode);
		shadowOf(settings).getNextStartedActivity();
		ChangePhoneActivity change = org.robolectric.Robolectric.buildActivity(ChangePhoneActivity.class, open.intent).setup().get();
		EditText phone = change.findViewById(R.id.changephone_editview);

		int sent = calls("updateMobile").size();
		// A number starting with 2 fails the app's own check. The error is set on the click
		// itself, with no idle, and no updateMobile call is made.
		phone.setText("23800000009");
		change.findViewById(R.id.btn_edit).performClick();
		assertEquals(change.getString(R.string.msg_invalid_phone), phone.getError().toString());
		assertEquals(sent, calls("updateMobile").size());

		// A number another user has: the server's alert, and the screen stays.
		phone.setText("13800000002");
		// A number already held by another user gets the server's refusal toast, and the screen
		// stays.
		change.findViewById(R.id.btn_edit).performClick();
		idleUntil(() -> "该手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(change.isFinishing());

		phone.setText("13900000009");
		change.findViewById(R.id.btn_edit).performClick();
		// Finishing marks the accepted change; the backend's stored mobile has the new number by
		// then.
		idleUntil(change::isFinishing);
		assertEquals("13900000009", user().get("mobile"));
		// Handing the result back makes the settings screen show the new number.
		shadowOf(settings).receiveResult(open.intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
		assertEquals("13900000009", text(settings, R.id.phone_value));
	}
}
