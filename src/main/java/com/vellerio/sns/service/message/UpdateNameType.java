/*
 * Captures ResultReturn as the Gson target type for the reply to MessageClient.updateName; a new
 * instance is built on each call.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.ResultReturn;
import com.google.gson.reflect.TypeToken;

final class UpdateNameType extends TypeToken<ResultReturn> {
	final MessageClient client;
	
    UpdateNameType(MessageClient client)
    {
        this.client = client;
    }
}
