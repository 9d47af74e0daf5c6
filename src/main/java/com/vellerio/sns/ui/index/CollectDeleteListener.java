/*
 * Handles confirmation of deleting one collected post: it records the chosen model on the activity
 * and asks WebManager to remove it, with the activity's handler set to receive the outcome.
 */
package com.vellerio.sns.ui.index;

import android.content.DialogInterface;

import com.vellerio.sns.ui.index.business.WebManager;

/**
 * 删除收集点击事件
 */
final class CollectDeleteListener implements DialogInterface.OnClickListener {

	/** Activity */
	final CollectActivity activity;

	/** 选择索引 */
	private final int position;

	/**
	 * CTor
	 */
	CollectDeleteListener(CollectActivity aty, int i) {
		activity = aty;
		position = i;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// position 1 maps to webList index 0; selectedModel is kept so the later 236 result can
		// remove that same entry.
		activity.selectedModel = activity.webList.get(position - 1);
		WebManager.getInstance().setCallback(activity.handler);
		WebManager.getInstance().removeWeb(
				activity.selectedModel.getWeibo_id());
	}
}
