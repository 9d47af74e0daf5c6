/*
 * Token for the model GoodsDetail, created by SocialApiImpl.goodsDetail with itself as owner.
 */
package com.vellerio.sns.service.remote;

import com.google.gson.reflect.TypeToken;

final class GoodsDetailTypeToken extends TypeToken<com.vellerio.sns.model.GoodsDetail> {

	final SocialApiImpl owner;

	GoodsDetailTypeToken(SocialApiImpl client) {
		super();
		this.owner = client;
	}
}
