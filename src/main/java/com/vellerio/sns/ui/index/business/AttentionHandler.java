/*
 * Receives worker results on the thread whose Looper it was bound to and turns them into replies
 * on the manager's callback handler. What 4 is forwarded as is. What 30 stores a non-null
 * following list and replies 32, or 31 for null. What 33 goes to setFollowList. Both 85 and 88 go
 * to setLastResult.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.AttentionModel;

import java.util.List;

final class AttentionHandler extends Handler {
	
	final AttentionManager manager;
	
	AttentionHandler(AttentionManager manager) {
		this.manager = manager;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message message) {
		// Sent for every message, including unmatched what values, before the case-specific reply.
		manager.callback.sendMessage(manager.callback.obtainMessage(1));
		switch (message.what) {

		case 4:
			manager.callback.sendMessage(manager.callback.obtainMessage(message.what)); // 未知异常
			break;
		case 30:
			List<AttentionModel> list = (List<AttentionModel>) message.obj;
			if (null == list) {
				manager.callback.sendMessage(manager.callback.obtainMessage(31));
			} else {
				manager.attentionList = list;
				manager.callback.sendMessage(manager.callback.obtainMessage(32));
			}
			break;
		case 33:
			manager.setFollowList((List<AttentionModel>) message.obj);
			break;
		case 85:
			manager.setLastResult((String)message.obj);
			break;
		case 88:
			manager.setLastResult((String)message.obj);
			break;
		}
		super.handleMessage(message);
	}
}
