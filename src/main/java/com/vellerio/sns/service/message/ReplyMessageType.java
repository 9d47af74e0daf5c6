/*
 * Captures ResultReturn as the Gson target type for the reply to MessageClient.replyMessage; a new
 * instance is built on each call.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.ResultReturn;
import com.google.gson.reflect.TypeToken;

final class ReplyMessageType extends TypeToken<ResultReturn> {
	final MessageClient client;
	
    ReplyMessageType(MessageClient client)
    {
        this.client = client;
    }
}
