/*
 * ResultReturn token built by SocialApiImpl.addLikeGoods for the addLikeGoods request, keeping
 * that client as owner.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.ResultReturn;
import com.google.gson.reflect.TypeToken;

final class LikeGoodsTypeToken extends TypeToken<ResultReturn> {

	final SocialApiImpl owner;

	LikeGoodsTypeToken(SocialApiImpl client) {
		super();
		this.owner = client;
	}
}
