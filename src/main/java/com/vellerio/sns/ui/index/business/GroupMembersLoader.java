/*
 * Fetches one group's members between startId and endId on a background thread. It posts the list
 * to GroupManager's internal handler as what 51, or what 4 when the service throws a
 * ServiceException.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.GroupMember;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class GroupMembersLoader implements Runnable {

	final GroupManager manager;
	
	private final String groupId;
	private final String startId;
	private final String endId;
	
	GroupMembersLoader(GroupManager manager, String groupId, String startId, String endId) {
		this.manager = manager;
		this.groupId = groupId;
		this.startId = startId;
		this.endId = endId;
	}
	
	@Override
	public void run() {
		try {
			List<GroupMember> list = manager.service.groupMembers(groupId,startId,endId);
			// A null list is passed on as is, and GroupHandler replies 52 for it.
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(51, list));
		} catch (ServiceException e) {
			manager.internalHandler.sendMessage(manager.internalHandler.obtainMessage(4)); // 未知异常
		}

	}

}
