/*
 * Captures List<Adreview> for SocialApiImpl.commentsGoods; the subclass keeps the element type
 * that erasure would drop.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.Adreview;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AdreviewListTypeToken extends TypeToken<List<Adreview>> {

	final SocialApiImpl owner;

	AdreviewListTypeToken(SocialApiImpl client) {
		super();
		this.owner = client;
	}
}
