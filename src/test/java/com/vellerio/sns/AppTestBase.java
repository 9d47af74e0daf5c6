/*
 * Base for the app tests: runs under Robolectric, starts Backend before each test class, and gives
 * helpers that drive the main looper while the app's worker threads talk to Backend. The app's
 * handlers run only when the test idles the looper, so the tests wait through idleUntil instead of
 * asserting right after an action.
 */
package com.vellerio.sns;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

/** Starts the backend stand-in once and points the app at it; lets the app's threads and handlers run. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@BeforeClass
	public static void startBackend() throws Exception {
		// Runs once per test class, before any of its tests.
		Backend.start();
	}

	/** Idles the main looper until the condition holds (the backend has answered), for 10 s at most. */
	protected static void idleUntil(BooleanSupplier condition) {
		// The deadline is wall-clock time, since the worker threads run in real time.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs every task already queued on the main looper, including messages the worker
			// threads have posted so far.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the app");
			}
			try {
				// The short sleep gives background threads time to finish and post before the next
				// idle.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The activity this one started for a result next, once it has. */
	protected static ShadowActivity.IntentForResult nextForResult(Activity activity) {
		ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
		// The one-element array lets the lambda keep the intent it took; Robolectric removes it
		// from the shadow's queue when it is returned.
		idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
		return next[0];
	}

	/** The parameters of each call of this server method, oldest first. */
	protected static List<Map<String, String>> calls(String method) {
		List<Map<String, String>> calls = new ArrayList<Map<String, String>>();
		// The same lock FeedTestBase.ask holds while it calls Backend and removes its own entry,
		// so the list is read in a consistent state.
		synchronized (Backend.class) {
			// Each entry holds the method name at index 0 and its parameter map at index 1.
			for (Object[] call : Backend.CALLS) {
				if (method.equals(call[0])) {
					@SuppressWarnings("unchecked")
					Map<String, String> params = (Map<String, String>) call[1];
					calls.add(params);
				}
			}
		}
		return calls;
	}
}
