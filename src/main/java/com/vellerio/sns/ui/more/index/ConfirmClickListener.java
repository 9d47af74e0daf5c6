/*
 * Dialog button listener for the order detail screen that calls PayPlugin.install with that
 * activity, whichever button was pressed.
 */
package com.vellerio.sns.ui.more.index;

import android.content.DialogInterface;

import com.payplugin.PayPlugin;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final OrderDetialActivity activity;

	ConfirmClickListener(OrderDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PayPlugin.install(activity);
	}
}
