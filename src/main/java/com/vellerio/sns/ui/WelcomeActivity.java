/*
 * Plays a logo entrance animation while a background timer sleeps for 3 seconds; the timer or a
 * tap on the layout then starts GuideActivity and finishes this screen.
 */
package com.vellerio.sns.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.vellerio.sns.R;

/**
 * Splash screen. GuideActivity is reached either after the 3-second thread or by tapping
 * R.id.layout.
 */
public class WelcomeActivity extends Activity implements View.OnClickListener,
		Runnable {
	ImageView logoView;

	private Drawable logoDrawable;
	private Animation firstAnimation;
	private Thread timerThread;
	Animation secondAnimation;
	Animation thirdAnimation;

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.layout) {
			Intent intent = new Intent(this, GuideActivity.class);
			// Interrupting first makes the sleeping timer thread leave through its catch block
			// without starting a second GuideActivity.
			timerThread.interrupt();
			startActivity(intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		logoView = (ImageView) findViewById(R.id.logo);

		firstAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_in);
		// setDuration overrides the timing in the animation resources: 1000 ms in, 2000 ms scaling
		// and 1000 ms out.
		firstAnimation.setDuration(1000);

		secondAnimation = AnimationUtils.loadAnimation(this,
				R.anim.logo_scaling);
		secondAnimation.setDuration(2000);

		thirdAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_out);
		thirdAnimation.setDuration(1000);

		logoDrawable = getResources().getDrawable(R.drawable.logo);

		logoView.setImageDrawable(logoDrawable);

		logoView.startAnimation(firstAnimation);
		// Each animation gets its own listener bound to this activity, but only the first
		// animation is started here.
		firstAnimation.setAnimationListener(new FirstAnimationListener(this));
		secondAnimation.setAnimationListener(new SecondAnimationListener(this));
		thirdAnimation.setAnimationListener(new ThirdAnimationListener(this));

		// 启动一个线程，3秒后转向应用首画面。
		timerThread = new Thread(this);
		timerThread.start();
	}

	@Override
	public void run() {
		try {
			// Runs off the UI thread. After 3000 ms it opens the guide and finishes. An
			// interrupt skips the navigation.
			Thread.sleep(3000);

			Intent intent = new Intent(this, GuideActivity.class);
			startActivity(intent);
			finish();
		} catch (InterruptedException e) {
		}
	}
}
