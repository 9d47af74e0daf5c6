/*
 * Captures List<WebModel> so that Gson keeps the element type when MessageClient.searchWebs
 * deserializes the reply.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.WebModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SearchType extends TypeToken<List<WebModel>> {
	final MessageClient client;
	
    SearchType(MessageClient client)
    {
        this.client = client;
    }
}
