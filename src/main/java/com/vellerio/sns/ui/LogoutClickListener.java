/*
 * Dialog click listener that logs the user out. It clears the saved login through PrefsHelper and
 * the in-memory user in UserSession, then opens LoginActivity with the roll_left/roll transition.
 */
package com.vellerio.sns.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.vellerio.sns.R;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.util.UserSession;

final class LogoutClickListener implements 
		android.content.DialogInterface.OnClickListener {
	
   final MoreActivity activity;

	 LogoutClickListener(MoreActivity moreActivity) {
		activity = moreActivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		PrefsHelper.clearLogin();
		UserSession.getInstance().clearUser();
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.roll_left, R.anim.roll);
	}
}
