/*
 * Runs on the Looper thread of LabelBusiness and turns each worker reply into work on that owner.
 * It sends 1 to the UI handler for every message, then the reply code picks a branch. A code with
 * no case gets the 1 and nothing else.
 */
package com.vellerio.sns.ui.more.business;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.model.LableModel;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.util.PrefsHelper;

import java.util.List;

final class LabelHandler extends Handler {

	final LabelBusiness owner;

	LabelHandler(LabelBusiness owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		owner.handler.sendMessage(owner.handler
				.obtainMessage(1));
		switch (msg.what) {
		case 4:
			owner.handler.sendMessage(owner.handler
					.obtainMessage(4));
			break;

		case 102:
			// Reply from LoadLabelsTask. A null list keeps the old labels and posts no 103.
			List<LableModel> labels = (List<LableModel>) msg.obj;
			if (labels != null) {
				LabelBusiness.labels = labels;
				owner.handler
						.sendMessage(owner.handler
								.obtainMessage(103));
			}
			break;

		case 106:
			owner.showDeleteResult((ResultReturn) msg.obj);
			break;

		case 116:
			ResultReturn saved = (ResultReturn) msg.obj;
			if (saved != null) {
				if ("Success".equals(saved.getResult())) {
					Toast.makeText(PrefsHelper.getContext(),
							saved.getAlert(), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(PrefsHelper.getContext(),
							saved.getAlert(), Toast.LENGTH_SHORT).show();
				}
			}
			break;

		case 104:
			// setUserLabels does the null check, so a null reply posts no 105.
			owner.setUserLabels((List<LableModel>) msg.obj);
			break;

		case 110:
			owner.showUpdateNameResult((ResultReturn) msg.obj);
			break;

		case 113:
			owner.showUpdateMobileResult((ResultReturn) msg.obj);
			break;

		case 108:
			owner.showAddByNameResult((ResultReturn) msg.obj);
			break;
			
		}
		super.handleMessage(msg);
	}


}
