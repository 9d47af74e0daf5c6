/*
 * Dialog click listener that finishes the given MainTabActivity and then ends the whole process
 * with System.exit(0).
 */
package com.vellerio.sns.ui;

import android.content.DialogInterface;

final class ExitAppClickListener implements
		android.content.DialogInterface.OnClickListener {

	final MainTabActivity activity;

	ExitAppClickListener(MainTabActivity mainTabActivity) {
		activity = mainTabActivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		activity.finish();
		System.exit(0);
	}
}
