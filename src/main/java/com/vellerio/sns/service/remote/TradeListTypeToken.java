/*
 * Captures List<TradeOneModel> for GroupApiImpl.tradeList, the one request in these services sent
 * with a null argument map.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.TradeOneModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class TradeListTypeToken extends TypeToken<List<TradeOneModel>> {
	
	final GroupApiImpl owner;

	TradeListTypeToken(GroupApiImpl client) {
		super();
		this.owner = client;
	}
}
