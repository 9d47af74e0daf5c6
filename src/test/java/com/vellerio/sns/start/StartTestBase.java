/*
 * Shared helpers for the start and account tests, built on AppTestBase's idleUntil. nextStarted
 * reads the next activity a screen started, idleFor waits in real time, typeLogin fills in and
 * submits the log-in screen, and logIn also waits for it to finish with RESULT_OK.
 */
package com.vellerio.sns.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.vellerio.sns.AppTestBase;
import com.vellerio.sns.R;
import com.vellerio.sns.ui.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** What the start and account tests share: following started activities, letting the app run a while, logging in. */
abstract class StartTestBase extends AppTestBase {

	/** The next activity the app starts (for a result or not), waiting for the app's threads. */
	static ShadowActivity.IntentForResult nextStarted(Activity activity) {
		ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
		// The value is kept from inside the poll, because each getNextStartedActivityForResult
		// call removes the entry it returns.
		idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
		// Also removes the same start from the plain started-activity queue, so a later read there
		// does not see it again.
		shadowOf(activity).getNextStartedActivity();
		return next[0];
	}

	/** Lets the app's threads and handlers run for this long. */
	static void idleFor(long millis) {
		// Uses the wall clock, not looper time, so delays posted by the app's handlers and threads
		// really elapse.
		long end = System.currentTimeMillis() + millis;
		idleUntil(() -> System.currentTimeMillis() >= end);
	}

	/** Opens the log-in screen with this intent, types the name and password and taps 登录. */
	static LoginActivity typeLogin(Intent intent, String name, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) login.findViewById(R.id.get_name_edit)).setText(name);
		((EditText) login.findViewById(R.id.get_password_edit)).setText(password);
		login.findViewById(R.id.loginUserBtn).performClick();
		return login;
	}

	/** Logs in through the log-in screen and waits until it hands RESULT_OK back. */
	static LoginActivity logIn(String name, String password) {
		LoginActivity login = typeLogin(new Intent(), name, password);
		// Returns only after the screen is finishing, so the session user is already set for the
		// caller.
		idleUntil(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		return login;
	}
}
