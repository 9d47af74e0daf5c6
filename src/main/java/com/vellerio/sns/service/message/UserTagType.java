/*
 * Captures List<LableModel> so that Gson keeps the element type when MessageClient.getUserTags
 * deserializes the reply.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.LableModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class UserTagType extends TypeToken<List<LableModel>> {
	final MessageClient client;
	
    UserTagType(MessageClient client)
    {
        this.client = client;
    }
}
