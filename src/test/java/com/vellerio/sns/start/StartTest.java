/*
 * Checks the launch path in Robolectric. It covers the splash starting the guide by timer or by
 * tap, the guide's three pages with their dots and its skip on later launches, the five tabs of
 * MainTabActivity and which ones ask for log-in, and the version check run at start. Started
 * activities are read with nextStarted, and waits use real time through idleFor. assertDots and
 * assertTab compare backgrounds by the drawable resource id Robolectric records. The update test
 * edits the version seed row and restores it in finally.
 */
package com.vellerio.sns.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.CommodityActivity;
import com.vellerio.sns.ui.GuideActivity;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.MainTabActivity;
import com.vellerio.sns.ui.MyBojinActivity;
import com.vellerio.sns.ui.TradeActivity;
import com.vellerio.sns.ui.WelcomeActivity;
import com.vellerio.sns.util.UserSession;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;

import backend.Backend;

/** Splash, first-run guide, the five tabs and the update check at start. */
public class StartTest extends StartTestBase {

	@Test
	public void splashOpensTheGuideAfterThreeSecondsOrOnATap() {
		// Wall time is measured because nextStarted polls in real time; the splash must not start
		// the guide before 3000 ms have passed.
		long start = System.currentTimeMillis();
		WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
		ImageView logo = (ImageView) welcome.findViewById(R.id.logo);
		assertEquals(R.drawable.logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
		assertEquals(GuideActivity.class.getName(), nextStarted(welcome).intent.getComponent().getClassName());
		assertTrue(System.currentTimeMillis() - start >= 3000);
		assertTrue(welcome.isFinishing());

		// A tap skips the wait, and the timer then starts nothing more.
		WelcomeActivity tapped = Robolectric.setupActivity(WelcomeActivity.class);
		tapped.findViewById(R.id.layout).performClick();
		assertEquals(GuideActivity.class.getName(), nextStarted(tapped).intent.getComponent().getClassName());
		// Waiting longer than the 3000 ms delay shows that the tapped splash's timer starts no
		// second activity.
		idleFor(3500);
		assertNull(shadowOf(tapped).getNextStartedActivityForResult());
	}

	@Test
	public void guideShowsThreePagesWithDotsOnceThenSkips() {
		GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
		ViewGroup dots = (ViewGroup) guide.findViewById(R.id.guide_icons);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());
		// Page one marks its dots with the indicator drawables, while pages two and three use the
		// point drawables.
		assertDots(dots, 0, R.drawable.indicator_on, R.drawable.indicator_off);

		pager.setCurrentItem(1);
		assertDots(dots, 1, R.drawable.point_red, R.drawable.point_gray);
		pager.setCurrentItem(2);
		assertDots(dots, 2, R.drawable.point_red, R.drawable.point_gray);
		guide.findViewById(R.id.guide_view3_enter).performClick();
		assertEquals(MainTabActivity.class.getName(), nextStarted(guide).intent.getComponent().getClassName());
		assertTrue(guide.isFinishing());

		// The next launch goes straight on to the tabs.
		GuideActivity again = Robolectric.setupActivity(GuideActivity.class);
		// On the second launch the guide starts the tabs and finishes without inflating the pager,
		// so the guide shows only once.
		assertEquals(MainTabActivity.class.getName(), nextStarted(again).intent.getComponent().getClassName());
		assertTrue(again.isFinishing());
		assertNull(again.findViewById(R.id.guide_pager));
	}

	private static void assertDots(ViewGroup dots, int selected, int on, int off) {
		for (int i = 0; i < dots.getChildCount(); i++) {
			// Each dot's background must be the on drawable at the selected index and the off
			// drawable everywhere else.
			assertEquals(i == selected ? on : off, shadowOf(dots.getChildAt(i).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void tabsSwitchAndTabsThreeAndFourAskForALogin() {
		UserSession.getInstance().clearUser();
		MainTabActivity main = Robolectric.setupActivity(MainTabActivity.class);
		// Tab 2, the commodity tab, is current at start.
		assertTab(main, 2, CommodityActivity.class, R.id.commodity_tab);

		main.findViewById(R.id.trade_tab).performClick();
		assertTab(main, 1, TradeActivity.class, R.id.trade_tab);

		main.findViewById(R.id.more_tab).performClick();
		ShadowActivity.IntentForResult login = nextStarted(main);
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// 124 is the request code of the tabs that need a log-in; a cancelled result leaves the
		// previous tab, 1, current.
		assertEquals(124, login.requestCode);
		shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
		assertTab(main, 1, TradeActivity.class, R.id.trade_tab);

		main.findViewById(R.id.my_bojin_tab).performClick();
		login = nextStarted(main);
		assertEquals(124, login.requestCode);
		// logIn runs a separate log-in screen, and its result intent is handed to main as though
		// the started screen had returned it.
		LoginActivity screen = logIn("shop@vellerio.com", "123456");
		shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
		assertTab(main, 3, MyBojinActivity.class, R.id.my_bojin_tab);
	}

	private static void assertTab(MainTabActivity main, int tab, Class<?> content, int button) {
		assertEquals(tab, main.getTabHost().getCurrentTab());
		TabHost.TabSpec spec = shadowOf(main.getTabHost()).getCurrentTabSpec();
		// The current tab's content intent must name the expected activity class.
		assertEquals(content.getName(), ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent().getComponent().getClassName());
		for (int id : new int[] { R.id.index_tab, R.id.trade_tab, R.id.commodity_tab, R.id.my_bojin_tab, R.id.more_tab }) {
			View view = main.findViewById(id);
			// Only the pressed tab button has the selected background; the other four have the
			// plain one.
			assertEquals(id == button ? R.drawable.tab_bg_selected : R.drawable.tab_bg,
					shadowOf(view.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void updateCheckAtStartShowsADialogOnlyForANewerVersion() {
		int before = calls("getVersion").size();
		Robolectric.setupActivity(MainTabActivity.class);
		// Waits for a new getVersion call, then a further second so a late dialog would have time
		// to show.
		idleUntil(() -> calls("getVersion").size() > before);
		idleFor(1000);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("2", calls("getVersion").get(before).get("mobileType"));
		assertEquals("0", calls("getVersion").get(before).get("upgradeType"));

		Map<String, Object> version = Backend.SEED.get("version").get(0);
		// version_code 2 and version 1.1 make the backend offer a newer release, and the dialog's
		// message must start with that version.
		version.put("version_code", "2");
		version.put("version", "1.1");
		try {
			Robolectric.setupActivity(MainTabActivity.class);
			idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("更新检测", shadowOf(dialog).getTitle().toString());
			assertTrue(shadowOf(dialog).getMessage().toString().startsWith("发现新版本，版本号为 1.1"));
			assertEquals("下载", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		} finally {
			// Restored even on failure, so later tests see version_code 1 and version 1.0 again.
			version.put("version_code", "1");
			version.put("version", "1.0");
		}
	}
}
