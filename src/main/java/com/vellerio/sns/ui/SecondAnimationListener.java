/*
 * Second link of the welcome logo animation chain: when its animation ends it starts
 * thirdAnimation on logoView. Start and repeat events are ignored.
 */
package com.vellerio.sns.ui;

import android.view.animation.Animation;

final class SecondAnimationListener implements Animation.AnimationListener {
	
	final WelcomeActivity activity;

	 SecondAnimationListener(WelcomeActivity welcomeactivity) {
		activity = welcomeactivity;
	}

	public final void onAnimationEnd(Animation animation) {
		activity.logoView.startAnimation(activity.thirdAnimation);
	}

	public final void onAnimationRepeat(Animation animation) {

	}

	public final void onAnimationStart(Animation animation) {

	}
}
