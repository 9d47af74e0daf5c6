/*
 * Shared helpers for the feed tests: logging in through the real log-in screen, following
 * activities the app starts, reading list rows, and asking Backend directly. Rows are always
 * rebuilt through the adapter with no convertView, so the helpers see what the adapter binds, not
 * what is scrolled into view. ask is how tests set up and inspect server data without their calls
 * showing in calls().
 */
package com.vellerio.sns.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.vellerio.sns.AppTestBase;
import com.vellerio.sns.R;
import com.vellerio.sns.ui.IndexActivity;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.index.ReviewActivity;
import com.vellerio.sns.ui.index.business.WebManager;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.util.UserSession;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.Backend;

/** What the feed tests share: logging in and out, following started activities, list rows, the backend's calls. */
abstract class FeedTestBase extends AppTestBase {

	/** What leaving the comment and profile screens does, in case an earlier test left one open. */
	@Before
	public void leaveOpenScreens() {
		// Static state that outlives an activity is reset before each test.
		ReviewActivity.isAdReview = false;
		WebManager.getInstance().clearWebList();
	}

	/** Logs in through the log-in screen as the given user (email). */
	static void logIn(String email) {
		// An explicit Intent is passed so the activity starts with a non-null intent.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
		((EditText) login.findViewById(R.id.get_name_edit)).setText(email);
		((EditText) login.findViewById(R.id.get_password_edit)).setText("123456");
		login.findViewById(R.id.loginUserBtn).performClick();
		// A successful log-in finishes the screen; waiting for that means the session is set.
		idleUntil(login::isFinishing);
	}

	/** Logs out as the app's log-out does. */
	static void logOut() {
		// Clears both the stored log-in and the in-memory session.
		PrefsHelper.clearLogin();
		UserSession.getInstance().clearUser();
	}

	/** Waits for the activity this one starts next (for a result or not), checks its class, builds and shows it. */
	static <T extends Activity> ActivityController<T> start(Activity from, Class<T> screen) {
		// Peeks first, so waiting does not remove the intent.
		idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		// getNextStartedActivity removes the intent, so the next call of start sees the one after
		// it.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// The controller is returned so a caller can drive the lifecycle further.
		return Robolectric.buildActivity(screen, next).setup();
	}

	/** Hands the result of a finished screen back to the one that started it for a result. */
	static void returnResult(Activity from, Activity finished) {
		// Removes the recorded request; receiveResult matches it by intent to the request code the
		// activity used.
		ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		shadowOf(from).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
	}

	/** The row views the list's adapter makes for its items (headers and footers left out). */
	static List<View> rows(ListView list) {
		List<View> rows = new ArrayList<View>();
		android.widget.ListAdapter adapter = list.getAdapter();
		// Skips headers at the start and footers at the end: with one header, ten posts and one
		// footer the count is 12 and i runs from 1 to 10.
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			// A null convertView makes the adapter build a new row each time, with its listeners
			// set.
			rows.add(adapter.getView(i, null, list));
		}
		return rows;
	}

	/** Opens the public feed (tab 0) and waits until a row with this text shows. */
	static IndexActivity openIndex(String content) {
		IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
		ListView list = (ListView) index.findViewById(R.id.messages_list_view);
		// row returns null until the text appears, which keeps the wait going.
		idleUntil(() -> row(list, content) != null);
		return index;
	}

	/** The list's first header view (a post's page, My page, a profile). */
	static View header(ListView list) {
		return list.getAdapter().getView(0, null, list);
	}

	/** The row of the list whose post text is this, or null. */
	static View row(ListView list, String content) {
		for (View row : rows(list)) {
			// Rows of the two feed layouts use different ids for the post text.
			View text = row.findViewById(R.id.weibo_item_content);
			if (text == null) {
				text = row.findViewById(R.id.tv_weibo_content);
			}
			if (content.equals(((TextView) text).getText().toString())) {
				return row;
			}
		}
		return null;
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The posts (or comments, users) that the server answers for this call now. */
	static List<Map<String, Object>> list(String method, String... params) {
		// Gson turns JSON numbers read into Object into Double.
		return Backend.GSON.fromJson(ask(method, params), new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() {}.getType());
	}

	/** The first page of posts that the server's profile of this user holds. */
	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> profilePosts(String uid) {
		// The profile answer is an object whose weibolist holds its posts.
		Map<String, Object> profile = Backend.GSON.fromJson(ask("weibo", "uid", uid, "startId", "", "endId", ""), Map.class);
		return (List<Map<String, Object>>) profile.get("weibolist");
	}

	/** Another user writes a post straight to the server; answers its weibo_id. */
	static String post(String uid, String content) {
		// A plain text post, type 0.
		ask("updateWeibo", "uid", uid, "content", content, "from", "2", "type", "0");
		// Right after posting, the newest public post is taken to be this one.
		return (String) list("publicSquare", "startId", "", "endId", "").get(0).get("weibo_id");
	}

	/** Another user posts a photo (a small JPEG) straight to the server; answers its weibo_id. */
	static String upload(String uid, String content) throws IOException {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// A blank 30 by 20 RGB image, encoded as JPEG and then as base64 for the img parameter.
		ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		ask("uploadWeibo", "uid", uid, "content", content, "from", "2", "type", "1", "img", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
		return (String) list("publicSquare", "startId", "", "endId", "").get(0).get("weibo_id");
	}

	/** The phone is on Wi-Fi (by default it is on a mobile network). */
	static void onWifi() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Robolectric's connectivity shadow reports this as the active network to the app.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** What the server answers for this call now (a test's view of the backend's state). */
	static String ask(String method, String... params) {
		// LinkedHashMap keeps the parameters in the order given; params alternate key and value.
		Map<String, String> map = new java.util.LinkedHashMap<String, String>();
		for (int i = 0; i < params.length; i += 2) {
			map.put(params[i], params[i + 1]);
		}
		// Holding the lock across the call and the removal keeps an app call from landing between
		// them.
		synchronized (Backend.class) {
			String answer = Backend.call(method, map);
			// Removes the entry this call just added, so calls() shows only what the app asked.
			Backend.CALLS.remove(Backend.CALLS.size() - 1);
			return answer;
		}
	}
}
