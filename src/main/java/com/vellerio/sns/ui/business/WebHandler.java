/*
 * Takes results from the web fetch tasks and first sends 1 to the manager's handler for every
 * message. It then forwards code 4 unchanged, appends the list from message 28, and passes the
 * list from message 96 to onModelsLoaded.
 */
package com.vellerio.sns.ui.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.WebModel;

import java.util.List;

final class WebHandler extends Handler {
	final UserWebModelManager owner;

	WebHandler(UserWebModelManager webModelManager) {
		this.owner = webModelManager;
	}

	public final void handleMessage(Message msg) {
		owner.handler
				.sendMessage(owner.handler.obtainMessage(1));

		switch (msg.what) {
		case 4:
			owner.handler
					.sendMessage(owner.handler.obtainMessage(4));
			break;
		// 传过来动态数据的结果
		case 28:
			List<WebModel> models = (List<WebModel>) msg.obj;
			owner.appendModels(models);
			break;
		// 传过来我的主打
		case 96:
			List<WebModel> userModels = (List<WebModel>) msg.obj;
			owner.onModelsLoaded(userModels);
			break;
		default:
			break;
		}

		super.handleMessage(msg);
	}

}
