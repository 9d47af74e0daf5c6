/*
 * Captures List<GroupMember> for GroupApiImpl.groupMembers, whose groudInfo request receives it;
 * owner is that client.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.GroupMember;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class GroupMemberListTypeToken extends TypeToken<List<GroupMember>> {

	final GroupApiImpl owner;

	GroupMemberListTypeToken(GroupApiImpl client) {
		super();
		this.owner = client;
	}
}
