/*
 * Captures List<TradeGroup> for GroupApiImpl.groupList and its groudList request, owner being that
 * client.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.TradeGroup;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class TradeGroupListTypeToken extends TypeToken<List<TradeGroup>> {

	final GroupApiImpl owner;

	TradeGroupListTypeToken(GroupApiImpl client) {
		super();
		this.owner = client;
	}
}
