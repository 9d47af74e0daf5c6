/*
 * Captures List<WebModel> for WebModelApiImpl.favoriteMe; the owner field keeps the client that
 * built it.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.WebModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class FavoriteMeTypeToken extends TypeToken<List<WebModel>> {

	final WebModelApiImpl owner;

	FavoriteMeTypeToken(WebModelApiImpl client) {
		super();
		this.owner = client;
	}
}
