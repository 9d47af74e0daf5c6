/*
 * Captures List<WebModel> so that Gson keeps the element type when MessageClient.getAtMeList
 * deserializes the reply.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.WebModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AtMeType extends TypeToken<List<WebModel>> {
	final MessageClient client;
	
    AtMeType(MessageClient client)
    {
        this.client = client;
    }
}
