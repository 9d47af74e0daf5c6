/*
 * Gson token capturing ResultReturn, tied to the UserApiImpl instance supplied at construction as
 * its owner.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.ResultReturn;
import com.google.gson.reflect.TypeToken;

final class ActionResultTypeToken extends TypeToken<ResultReturn> {
	final UserApiImpl owner;

	ActionResultTypeToken(UserApiImpl client) {
		super();
		this.owner = client;
	}
}
