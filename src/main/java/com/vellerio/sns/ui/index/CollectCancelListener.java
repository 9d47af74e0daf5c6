/*
 * A dialog button listener whose onClick is empty, so choosing it leaves the collected list
 * unchanged.
 */
package com.vellerio.sns.ui.index;

import android.content.DialogInterface;

/**
 * 取消点击事件
 */
final class CollectCancelListener implements DialogInterface.OnClickListener {

	/** Activity */
	final CollectActivity activity;

	/**
	 * CTor
	 */
	CollectCancelListener(CollectActivity aty) {
		activity = aty;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
