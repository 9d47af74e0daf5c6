/*
 * Writes posts on the compose screen opened from the feed's write button. The first test builds
 * the text step by step (counter, smiley grid, topic, and a friend picked in AtWhoActivity), then
 * publishes and checks the request and the new top feed row. The second test takes the camera's
 * place: it intercepts the capture intent, writes a 1200×800 JPEG at the path the app asked for,
 * and hands the result back. It then checks that the upload is 600 wide and that the feed
 * thumbnail opens the photo at 3:2.
 */
package com.vellerio.sns.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.IndexActivity;
import com.vellerio.sns.ui.index.IssueMessActivity;
import com.vellerio.sns.ui.more.AtWhoActivity;
import com.vellerio.sns.ui.more.business.AtwhoManager;
import com.vellerio.sns.util.CameraHelper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Write a post from the feed's write button, with smileys, a topic, a friend and a photo. */
public class WriteTest extends FeedTestBase {

	/**
	 * Reads the compose box's text; the inherited text(view, id) is still used for the counter
	 * labels.
	 */
	private static String text(IssueMessActivity write) {
		return ((EditText) write.findViewById(R.id.message_content)).getText().toString();
	}

	@Test
	public void writtenPostShowsFirstInTheFeed() {
		logIn("li@vellerio.com");
		post("1", "写之前");
		IndexActivity index = openIndex("写之前");
		index.findViewById(R.id.indexIssue_btn).performClick();
		IssueMessActivity write = start(index, IssueMessActivity.class).get();
		EditText input = (EditText) write.findViewById(R.id.message_content);
		assertEquals("140/140", text(write.getWindow().getDecorView(), R.id.message_count));

		// empty text and no photo: nothing is sent
		int before = calls("updateWeibo").size();
		write.findViewById(R.id.message_publish).performClick();
		idleUntil(() -> true);
		assertEquals(before, calls("updateWeibo").size());

		// the user taps the text box (Robolectric keeps the focused view in its shadow)
		input.requestFocus();
		shadowOf(write).setCurrentFocus(input);
		input.setText("春游");
		// The caret sits after the 2 characters, so later inserts go at the end.
		input.setSelection(2);
		// Two characters leave 140 − 2 = 138.
		assertEquals("138/140", text(write.getWindow().getDecorView(), R.id.message_count));
		GridView smileys = (GridView) write.findViewById(R.id.emojis);
		write.findViewById(R.id.message_emoji).performClick();
		assertEquals(View.VISIBLE, smileys.getVisibility());
		smileys.performItemClick(null, 0, 0);
		Spanned withSmiley = input.getText();
		// The inserted smiley is drawn by an ImageSpan over its bracketed text form.
		assertEquals(1, withSmiley.getSpans(0, withSmiley.length(), ImageSpan.class).length);
		// The smiley's exact text is not fixed here, only its [..] form, so it is read back after
		// the first two characters.
		String smiley = text(write).substring(2);
		assertTrue(smiley.matches("\\[.+\\]"));
		// Tapping the text box hides the smiley grid again.
		input.performClick();
		assertEquals(View.GONE, smileys.getVisibility());

		write.findViewById(R.id.message_topic).performClick();
		assertEquals("春游" + smiley + "#说点什么吧…#", text(write));
		// The topic is wrapped in # marks and its placeholder is selected, so typing would replace
		// it.
		assertEquals("说点什么吧…", text(write).substring(input.getSelectionStart(), input.getSelectionEnd()));
		write.findViewById(R.id.message_topic).performClick();
		// A second topic tap, made while the placeholder is still selected, adds nothing.
		assertEquals("春游" + smiley + "#说点什么吧…#", text(write));

		write.findViewById(R.id.message_at).performClick();
		AtWhoActivity friends = start(write, AtWhoActivity.class).get();
		ListView list = (ListView) friends.findViewById(R.id.atbody_list);
		// The friend list loads asynchronously.
		idleUntil(() -> list.getAdapter().getCount() > 0);
		list.performItemClick(null, 0, 0);
		returnResult(write, friends);
		String name = AtwhoManager.getInstance().getCurrentAtwho().getFriendUserName();
		// Returning the picker's result appends "@", the picked name from the AtwhoManager
		// singleton, and a space.
		assertEquals("春游" + smiley + "#说点什么吧…#@" + name + " ", text(write));

		write.findViewById(R.id.message_publish).performClick();
		idleUntil(write::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		// Index before is the first updateWeibo after the empty attempt, which sent nothing.
		Map<String, String> sent = calls("updateWeibo").get(before);
		assertEquals("2", sent.get("uid"));
		// Type 0 marks a text-only post; the photo post below is sent with type 1.
		assertEquals("0", sent.get("type"));
		returnResult(index, write);
		ListView feed = (ListView) index.findViewById(R.id.messages_list_view);
		// The feed reloads after the result, and the wait matches the top row against exactly the
		// content that was sent.
		idleUntil(() -> sent.get("content").equals(text(rows(feed).get(0), R.id.weibo_item_content)));
		assertEquals("李小姐", text(rows(feed).get(0), R.id.weibo_item_user_name));
	}

	@Test
	public void photoFromTheCameraIsUploadedAsJpeg() throws Exception {
		logIn("li@vellerio.com");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		post("1", "拍照之前");
		IndexActivity index = openIndex("拍照之前");
		index.findViewById(R.id.indexIssue_btn).performClick();
		IssueMessActivity write = start(index, IssueMessActivity.class).get();
		write.findViewById(R.id.message_capture).performClick();
		// The capture intent is only recorded, not run, so the test must supply the photo itself.
		ShadowActivity.IntentForResult camera = shadowOf(write).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(6, camera.requestCode);
		// EXTRA_OUTPUT gives the file the app expects the camera to write, which must equal
		// CameraHelper.getPhotoPath().
		File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		assertEquals(CameraHelper.getPhotoPath(), photo.getPath());
		photo.getParentFile().mkdirs();
		// No camera runs, so the test writes the JPEG at that path itself; 1200×800 gives the 3:2
		// ratio checked at the end.
		ImageIO.write(new BufferedImage(1200, 800, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		// -1 is the value of Activity.RESULT_OK.
		shadowOf(write).receiveResult(camera.intent, -1, new Intent());
		assertEquals(View.VISIBLE, write.findViewById(R.id.message_photo).getVisibility());

		write.findViewById(R.id.message_publish).performClick();
		idleUntil(write::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		// After publishing, the photo path is reset to the empty string.
		assertEquals("", CameraHelper.getPhotoPath());
		Map<String, String> sent = calls("uploadWeibo").get(calls("uploadWeibo").size() - 1);
		assertEquals("1", sent.get("type"));
		// With no text typed, the photo post's content is the send_secret string.
		assertEquals(write.getString(R.string.send_secret), sent.get("content"));
		// img arrives as MIME Base64; decoded, it is 600 wide, half the 1200 written above.
		BufferedImage sentImage = ImageIO.read(new java.io.ByteArrayInputStream(Base64.getMimeDecoder().decode(sent.get("img"))));
		assertEquals(600, sentImage.getWidth());

		returnResult(index, write);
		ListView feed = (ListView) index.findViewById(R.id.messages_list_view);
		idleUntil(() -> sent.get("content").equals(text(rows(feed).get(0), R.id.weibo_item_content)));
		ImageView thumb = (ImageView) rows(feed).get(0).findViewById(R.id.weibo_item_thumb);
		assertEquals(View.VISIBLE, thumb.getVisibility());
		thumb.performClick();
		// a tap shows the uploaded photo (3:2), not a placeholder
		idleUntil(() -> thumb.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth() * 2 == ((BitmapDrawable) thumb.getDrawable()).getBitmap().getHeight() * 3);
	}
}
