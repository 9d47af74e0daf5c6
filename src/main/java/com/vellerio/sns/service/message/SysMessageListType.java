/*
 * Captures SysPrivateReturn as the Gson target type when MessageClient.getSysMessages deserializes
 * the messageList reply.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.SysPrivateReturn;
import com.google.gson.reflect.TypeToken;

final class SysMessageListType extends TypeToken<SysPrivateReturn> {
	final MessageClient client;
	
    SysMessageListType(MessageClient client)
    {
        this.client = client;
    }
}
