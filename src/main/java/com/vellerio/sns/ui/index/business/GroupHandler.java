/*
 * Relays GroupManager's worker results to its callback, sending what 1 first for each message.
 * What 51 stores a non-null member list and replies 53, or 52 for null. What 54 hands the
 * ResultReturn to setResult, and what 4 is forwarded as is.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.GroupMember;
import com.vellerio.sns.model.ResultReturn;

import java.util.List;

final class GroupHandler extends Handler {
	
	final GroupManager manager;
	GroupHandler(GroupManager manager){
		this.manager = manager;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message message) {
		manager.callback.sendMessage(manager.callback.obtainMessage(1));
		switch (message.what) {

		case 4:
			manager.callback.sendMessage(manager.callback.obtainMessage(message.what)); // 未知异常
			break;
		case 51:
			List<GroupMember> list = (List<GroupMember>) message.obj;
			if (null == list) {
				manager.callback.sendMessage(manager.callback.obtainMessage(52));
			} else {
				manager.members = list;
				manager.callback.sendMessage(manager.callback.obtainMessage(53));
			}
			break;
		case 54:
			manager.setResult((ResultReturn)message.obj);
			break;
		}
		super.handleMessage(message);
	}
}
