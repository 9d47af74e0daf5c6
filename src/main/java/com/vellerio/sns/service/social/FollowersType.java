/*
 * Captures List<AttentionModel> so that Gson keeps the element type for FollowClient.getFollowers.
 */
package com.vellerio.sns.service.social;

import com.vellerio.sns.model.AttentionModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class FollowersType extends TypeToken<List<AttentionModel>> {
	final FollowClient client;
	
    FollowersType(FollowClient client)
    {
        this.client = client;
    }

}
