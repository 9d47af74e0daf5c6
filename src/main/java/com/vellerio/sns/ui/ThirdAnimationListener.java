/*
 * Last link of the welcome logo animation chain. It starts no further animation, and every
 * callback, including the end, does nothing.
 */
package com.vellerio.sns.ui;

import android.view.animation.Animation;

final class ThirdAnimationListener implements Animation.AnimationListener {
	
	final WelcomeActivity activity;

	 ThirdAnimationListener(WelcomeActivity welcomeactivity) {
		activity = welcomeactivity;
	}

	public final void onAnimationEnd(Animation animation) {

	}

	public final void onAnimationRepeat(Animation animation) {

	}

	public final void onAnimationStart(Animation animation) {

	}
}
