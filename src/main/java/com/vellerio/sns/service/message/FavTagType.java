/*
 * Captures List<LableModel> so that Gson keeps the element type when MessageClient.getFavTags
 * deserializes the reply.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.LableModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class FavTagType extends TypeToken<List<LableModel>> {
	final MessageClient client;
	
    FavTagType(MessageClient client)
    {
        this.client = client;
    }
}
