/*
 * Links the welcome logo animations: when the animation it listens to ends, it starts the
 * activity's secondAnimation on the same logoView. Start and repeat events are ignored.
 */
package com.vellerio.sns.ui;

import android.view.animation.Animation;

final class FirstAnimationListener implements Animation.AnimationListener {
	
	final WelcomeActivity activity;

	 FirstAnimationListener(WelcomeActivity welcomeactivity) {
		activity = welcomeactivity;
	}

	public final void onAnimationEnd(Animation animation) {
		activity.logoView.startAnimation(activity.secondAnimation);
	}

	public final void onAnimationRepeat(Animation animation) {

	}

	public final void onAnimationStart(Animation animation) {

	}
}
