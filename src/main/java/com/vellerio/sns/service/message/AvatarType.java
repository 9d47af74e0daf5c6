/*
 * Captures ResultReturn as the Gson target type for the reply to MessageClient.updateAvatar; a new
 * instance is built on each call.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.ResultReturn;
import com.google.gson.reflect.TypeToken;

final class AvatarType extends TypeToken<ResultReturn> {
	final MessageClient client;
	
    AvatarType(MessageClient client)
    {
        this.client = client;
    }
}
