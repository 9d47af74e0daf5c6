/*
 * Captures ResultReturn as the Gson target type for the reply to MessageClient.createMessage; a
 * new instance is built on each call.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.ResultReturn;
import com.google.gson.reflect.TypeToken;

final class CreateMessageType extends TypeToken<ResultReturn> {
	final MessageClient client;
	
    CreateMessageType(MessageClient client)
    {
        this.client = client;
    }
}
