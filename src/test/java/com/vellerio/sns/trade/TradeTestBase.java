/*
 * Shared setup and helpers for the trade tests. Each test starts from the reset TradeMethods
 * catalogue, with no logged-in user and no cached reviews. Screens are built with Robolectric and
 * chained by reading the intent the previous screen started, so data passes between them as in the
 * app. logIn drives the real log-in screen and returns its result to the screen that asked for it,
 * and lastCall reads the parameters the screens sent through the inherited calls helper.
 */
package com.vellerio.sns.trade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.AbsListView;
import android.widget.TextView;

import com.vellerio.sns.AppTestBase;
import com.vellerio.sns.R;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.index.business.TradeDataManager;
import com.vellerio.sns.util.UserSession;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.TradeMethods;

/** What the trade tests share: the seeded catalogue, the tabs, logging in, following screens, the backend's calls. */
abstract class TradeTestBase extends AppTestBase {

	@Before
	public void seedCatalogue() {
		// The reset comes first so every test sees the seeded groups, likes and reviews whatever
		// earlier tests changed. The session is cleared so that taps needing a user start the
		// log-in screen.
		TradeMethods.reset();
		UserSession.getInstance().clearUser();
		// as leaving the reviews screen does
		TradeDataManager.getInstance();
		TradeDataManager.clearAdreviews();
	}

	/** A tab's screen as MainTabActivity opens it: TradeActivity (tab 1) or CommodityActivity (tab 2, shown first). */
	static <T extends Activity> T tab(Class<T> type) {
		// An empty intent is used, and setup runs the full create, start and resume lifecycle.
		return Robolectric.buildActivity(type, new Intent()).setup().get();
	}

	/** Logs in through the log-in screen and hands its result to the screen that asked for it. */
	static void logIn(Activity from, String email) {
		ShadowActivity.IntentForResult asked = nextForResult(from);
		assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.get_name_edit)).setText(email);
		((EditText) login.findViewById(R.id.get_password_edit)).setText("123456");
		// The test waits for the log-in screen to finish, since its result code and intent are
		// read right after.
		login.findViewById(R.id.loginUserBtn).performClick();
		idleUntil(login::isFinishing);
		// The result goes back to the asking screen under the intent that screen started, as its
		// onActivityResult expects.
		shadowOf(from).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
	}

	/** The activity the app starts next from this one, built with the app's intent. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = nextIntent(from);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	static Intent nextIntent(Activity from) {
		Intent[] next = new Intent[1];
		// The one-element array carries the intent out of the lambda, which can capture only
		// effectively final locals. Each read consumes one started intent.
		idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	/** The row of a list as the screen binds it. */
	static View row(AbsListView list, int position) {
		// With no convertView, the adapter builds a fresh row, so this shows what it binds for
		// that position even if the list never laid the row out.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits until a toast with this text shows. */
	static void awaitToast(String text) {
		idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The parameters of the latest call of this server method. */
	static Map<String, String> lastCall(String method) {
		List<Map<String, String>> calls = calls(method);
		// If the method was never called, the list is empty and get(-1) throws.
		return calls.get(calls.size() - 1);
	}
}
