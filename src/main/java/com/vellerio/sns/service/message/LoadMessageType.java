/*
 * Captures PrivateChatReturn as the Gson target type for the reply to MessageClient.loadMessage; a
 * new instance is built on each call.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.PrivateChatReturn;
import com.google.gson.reflect.TypeToken;

final class LoadMessageType extends TypeToken<PrivateChatReturn> {
	final MessageClient client;
	
    LoadMessageType(MessageClient client)
    {
        this.client = client;
    }
}
