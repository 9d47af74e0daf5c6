/*
 * Dialog click listener tied to a MoreActivity; its onClick ignores the button pressed and does
 * nothing at all.
 */
package com.vellerio.sns.ui;

import android.content.DialogInterface;

final class CancelClickListener implements
		android.content.DialogInterface.OnClickListener {

	final MoreActivity activity;

	 CancelClickListener(MoreActivity moreActivity) {
		activity = moreActivity;
	}
	public final void onClick(DialogInterface dialoginterface, int i) {
		
	}
}
