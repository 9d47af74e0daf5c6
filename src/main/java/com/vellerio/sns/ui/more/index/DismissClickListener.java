/*
 * Dialog button listener that closes the dialog it belongs to, whichever button was pressed.
 */
package com.vellerio.sns.ui.more.index;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	final OrderDetialActivity activity;

	DismissClickListener(OrderDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
