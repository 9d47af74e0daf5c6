/*
 * Helpers shared by the share tests. They log in where a screen has asked for the log-in screen,
 * follow started screens, and run the Tencent weibo authorize page. A screen's results are
 * delivered back with receiveResult, so the screen carries on as if the started activity had
 * returned. toastAfter combines these steps: it clears earlier started screens, runs a step, and
 * waits for either a toast or the authorize page. If the page opens, it runs that page and then
 * waits for the toast.
 */
package com.vellerio.sns.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.vellerio.sns.AppTestBase;
import com.vellerio.sns.R;
import com.vellerio.sns.ui.LoginActivity;
import com.tencent.weibo.webview.OAuthV2AuthorizeWebView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** What the share tests share: logging in where a screen asks, following screens, the Tencent authorize page, toasts. */
abstract class SdkTestBase extends AppTestBase {

	/** Logs in through the log-in screen this screen asked for, and hands its result back. */
	static void logIn(Activity from) {
		// Takes the next screen started for a result, which must be the log-in screen the app
		// asked for.
		ShadowActivity.IntentForResult asked = nextForResult(from);
		assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked.intent).setup().get();
		((EditText) login.findViewById(R.id.get_name_edit)).setText("shop@vellerio.com");
		((EditText) login.findViewById(R.id.get_password_edit)).setText("123456");
		login.findViewById(R.id.loginUserBtn).performClick();
		idleUntil(login::isFinishing);
		// Hands the log-in screen's result code and intent back under the same intent, so the
		// waiting screen continues its action.
		shadowOf(from).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
	}

	/** The activity the app starts next from this one, built with the app's intent. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		// Uses the queue of screens started for a result, and removes the screen it returns from
		// that queue.
		Intent next = nextForResult(from).intent;
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** Runs the Tencent weibo authorize page the screen started, and hands its result (code 2) back. */
	static void authorize(Activity screen, ShadowActivity.IntentForResult started) {
		assertEquals(OAuthV2AuthorizeWebView.class.getName(), started.intent.getComponent().getClassName());
		// The screen must ask for the authorize page with request code 134, so that its result
		// handler gets the answer.
		assertEquals(134, started.requestCode);
		Activity page = Robolectric.buildActivity(OAuthV2AuthorizeWebView.class, started.intent).setup().get();
		// In tests the authorize page finishes during setup with result code 2; that result is
		// then handed back to the screen.
		assertTrue(page.isFinishing());
		assertEquals(2, shadowOf(page).getResultCode());
		shadowOf(screen).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
	}

	/**
	 * Does the step on this screen and waits for the toast that answers it, running the Tencent weibo
	 * authorize page on the way if the screen starts it; answers the toast's text.
	 */
	static String toastAfter(Activity screen, Runnable step) {
		int before = ShadowToast.shownToastCount();
		// Each call removes one queued started screen, so the empty loop drains the queue. That
		// way a screen started before the step is not taken for the authorize page.
		while (shadowOf(screen).getNextStartedActivityForResult() != null) {
			// screens started earlier (guides) are not this step's
		}
		step.run();
		ShadowActivity.IntentForResult[] page = new ShadowActivity.IntentForResult[1];
		// Stops on whichever comes first: a new toast, or a newly started screen, which is assumed
		// to be the authorize page.
		idleUntil(() -> ShadowToast.shownToastCount() > before
				|| (page[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
		if (page[0] != null) {
			authorize(screen, page[0]);
			// After the authorize result, the share goes on and the success toast appears later.
			idleUntil(() -> ShadowToast.shownToastCount() > before);
		}
		return ShadowToast.getTextOfLatestToast();
	}
}
