/*
 * Walks the app from its launcher activity to MainTabActivity by building each activity the
 * previous one started, tapping through the guide pages when they show. It then attaches the
 * current tab's activity by hand, lets background loads settle, prints every visible text, and
 * renders the screen to a PNG. Output goes to standard out, with each activity name after "==".
 */
package com.vellerio.sns;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.vellerio.sns.ui.GuideActivity;
import com.vellerio.sns.ui.MainTabActivity;
import com.vellerio.sns.ui.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the host's part. Starts the app at its launcher, follows the activities that the app
 * itself starts up to MainTabActivity, prints the texts on screen and writes target/launch.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Launch extends AppTestBase {

	@Test
	public void start() throws Exception {
		// setup() drives create, start, postCreate, resume and makes the activity visible.
		Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		while (!(activity instanceof MainTabActivity)) {
			final Activity current = activity;
			System.out.println("== " + current.getClass().getSimpleName());
			// A GuideActivity that is already finishing has started its successor, so it is not
			// tapped again.
			if (current instanceof GuideActivity && !current.isFinishing()) {
				print(current.getWindow().getDecorView());
				((ViewPager) current.findViewById(R.id.guide_pager)).setCurrentItem(2);
				// The third page's enter button may only exist after the pager has handled the
				// page change on the looper.
				idleUntil(() -> current.findViewById(R.id.guide_view3_enter) != null);
				System.out.println("(tap: enter)");
				current.findViewById(R.id.guide_view3_enter).performClick();
			}
			// Robolectric only records started activities; the loop builds each one itself from
			// the recorded intent.
			idleUntil(() -> shadowOf(current).peekNextStartedActivity() != null);
			Intent next = shadowOf(current).getNextStartedActivity();
			// The recorded intent is passed on so the next activity sees the same extras.
			activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
		}
		// The host's part of TabHost: the current tab's activity runs and its window shows in the tab content.
		TabHost tabs = ((MainTabActivity) activity).getTabHost();
		// The content intent names the activity class that the current tab was set up with.
		Intent tab = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
		// Not setup(), which would also make the activity visible; instead its decor view is
		// placed under the main activity's tabcontent.
		View content = Robolectric.buildActivity(Class.forName(tab.getComponent().getClassName()).asSubclass(Activity.class), tab)
				.create().start().postCreate(null).resume().get().getWindow().getDecorView();
		((ViewGroup) activity.findViewById(android.R.id.tabcontent)).addView(content);
		View screen = activity.getWindow().getDecorView();
		// A hundred rounds of idle plus sleep give the background loads about two seconds to post
		// their results.
		for (int i = 0; i < 100; i++) {
			idleUntil(() -> true);
			Thread.sleep(20);
		}
		// The server methods called so far, in call order.
		System.out.println("(calls: " + backend.Backend.CALLS.stream().map(call -> call[0]).toList() + ")");
		System.out.println("== " + activity.getClass().getSimpleName());
		print(screen);
		// A fresh measure and layout at the current size gives every view changed since the last
		// pass correct bounds before drawing.
		screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, screen.getWidth(), screen.getHeight());
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// Relative to the working directory of the test run.
		File png = new File("target/launch.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("(screen: " + png.getAbsolutePath() + ")");
	}

	private static void print(View view) {
		// An invisible or gone view hides its whole subtree, so nothing below it is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty TextViews are skipped to keep the output to visible text.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
