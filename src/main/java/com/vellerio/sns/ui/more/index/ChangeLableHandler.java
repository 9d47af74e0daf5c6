package com.vellerio.sns.ui.more.index;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.LableModel;
import com.vellerio.sns.ui.more.business.LabelBusiness;

/**
 * Receives LabelBusiness messages for ChangeLableActivity and updates the screen.
 */
final class ChangeLableHandler extends Handler{

	private final ChangeLableActivity activity;
	ChangeLableHandler(ChangeLableActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 105: // user labels fetched
			activity.loadLables();
			break;
		case 107: // label removed
			// Removes by index, so pendingRemovePosition must still point at the deleted label
			// when this reply arrives.
			activity.userLables.remove(activity.pendingRemovePosition);
			activity.userLableAdapter.setLabels(activity.userLables);
			break;
		case 109: // labels added
			// The added labels are no longer ticked, so the next add does not send or count them.
			for (LableModel label : activity.selectedLables) {
				label.setSelect(false);
			}
			activity.loadLables();
			// Reads the user's labels again, so the added ones carry the user_tag_id a delete needs.
			LabelBusiness.getInstance().fetchLabels();
			break;
		case 103: // user's labels fetched
			activity.userLables = LabelBusiness.getLabels();
			activity.userLableAdapter.setLabels(activity.userLables);
			break;
		case 4: // data error
			Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
			break;
		case 0: // loading started
			activity.progressDialog.show();
			break;
		case 1: // loading finished
			// Cancels the dialog only if it is showing.
			if (activity.progressDialog.isDialogShowing()) activity.progressDialog.cancel();
			break;
		}
	}
}
