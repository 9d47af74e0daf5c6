/*
 * Handles the OK button of the label-delete dialog. It routes LabelBusiness replies to the
 * activity's handler and stores the row as pendingRemovePosition so message 107 removes that row.
 * It then deletes by that row's user_tag_id.
 */
package com.vellerio.sns.ui.more.index;

import android.content.DialogInterface;

import com.vellerio.sns.ui.more.business.LabelBusiness;

final class LableDeleteListener implements DialogInterface.OnClickListener {
	final ChangeLableActivity activity;
	private final int position;
	 LableDeleteListener(ChangeLableActivity changeLableActivity, int position) {
		this.activity = changeLableActivity;
		this.position=position;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Remove the selected label
		LabelBusiness.getInstance().setHandler(activity.handler);
		activity.pendingRemovePosition=position;
		LabelBusiness.getInstance().deleteTag(activity.userLables.get(position).getUser_tag_id());
	}
}
