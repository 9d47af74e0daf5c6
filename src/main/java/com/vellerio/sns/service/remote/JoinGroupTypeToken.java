/*
 * ResultReturn token built by GroupApiImpl.joinGroup for the joinGroup request, keeping that
 * client as owner.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.ResultReturn;
import com.google.gson.reflect.TypeToken;

final class JoinGroupTypeToken extends TypeToken<ResultReturn> {

	final GroupApiImpl owner;

	JoinGroupTypeToken(GroupApiImpl client) {
		super();
		this.owner = client;
	}
}
