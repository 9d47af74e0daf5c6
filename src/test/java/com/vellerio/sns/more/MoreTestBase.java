/*
 * Shared set-up for the More tab tests. openFromMore logs out, taps an entry on a fresh More
 * screen and logs in on the login screen the gate opens. It hands the login result back to More
 * and builds the screen the replayed tap starts. start checks and builds any queued activity.
 * Around each test, the newest public post id is noted before the test and every newer post is
 * deleted afterwards as its author, with a log-out, so posts and sessions do not leak between
 * tests.
 */
package com.vellerio.sns.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vellerio.sns.AppTestBase;
import com.vellerio.sns.R;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.MoreActivity;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

/** What the more tab's tests share: opening an entry of the More tab through its log-in gate, cleaning up after each test. */
abstract class MoreTestBase extends AppTestBase {

	/**
	 * Opens the More tab logged out, taps the entry, logs in on the screen the gate opens and answers the
	 * activity the replayed tap starts, built and shown.
	 */
	static <T extends Activity> ActivityController<T> openFromMore(int entry, Class<T> screen, String name, String password) {
		// Log out as the app's log-out does.
		PrefsHelper.clearLogin();
		// Clearing both the stored login and the in-memory user ensures the entry hits the log-in
		// gate instead of opening directly.
		UserSession.getInstance().clearUser();
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(entry).performClick();
		// The gate must start LoginActivity for a result with request code 174.
		ShadowActivity.IntentForResult gate = shadowOf(more).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), gate.intent.getComponent().getClassName());
		assertEquals(174, gate.requestCode);
		// Robolectric records a start-for-result in the plain started list as well; draining it
		// here means the later start() sees the screen opened after log-in, not the login screen.
		shadowOf(more).getNextStartedActivity();
		// The login screen is built from the gate's own intent, as the gate started it.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, gate.intent).setup().get();
		((EditText) login.findViewById(R.id.get_name_edit)).setText(name);
		((EditText) login.findViewById(R.id.get_password_edit)).setText(password);
		login.findViewById(R.id.loginUserBtn).performClick();
		// Log-in runs asynchronously; the activity finishing marks that its result code and intent
		// are set.
		idleUntil(login::isFinishing);
		// Passing the login result back to More makes it replay the tap, which queues the target
		// screen for start().
		shadowOf(more).receiveResult(gate.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		return start(more, screen);
	}

	/** Builds and shows the activity that this one started last, checking its class. */
	static <T extends Activity> ActivityController<T> start(Activity from, Class<T> screen) {
		// Takes the most recently queued start from this activity; the class check fails the test
		// if a different screen was queued.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup();
	}

	/**
	 * Id of the newest public post before the test, or "0" when there are none; cleanUp deletes
	 * every post after it.
	 */
	private String lastPost;

	@Before
	public void notePosts() {
		List<Map<String, String>> posts = posts("");
		lastPost = posts.isEmpty() ? "0" : posts.get(0).get("weibo_id");
	}

	/** Logs out as the app's log-out does, and deletes, as their authors, the posts made during the test. */
	@After
	public void cleanUp() {
		PrefsHelper.clearLogin();
		UserSession.getInstance().clearUser();
		// Each post is deleted with its own uid, as its author.
		for (Map<String, String> post : posts(lastPost)) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("weiboId", post.get("weibo_id"));
			params.put("uid", post.get("uid"));
			Backend.call("deleteWeibo", params);
		}
	}

	/** The newest posts after since ("" for all), newest first. */
	private static List<Map<String, String>> posts(String since) {
		// An empty endId leaves the range open at the newest end, so all posts after startId come
		// back.
		Map<String, String> params = new HashMap<String, String>();
		params.put("startId", since);
		params.put("endId", "");
		List<Map<String, String>> posts = new Gson().fromJson(Backend.call("publicSquare", params),
				new TypeToken<List<Map<String, Object>>>() {}.getType());
		// Gson gives null for a null or empty answer; callers then get an empty list.
		return posts == null ? new ArrayList<Map<String, String>>() : posts;
	}
}
