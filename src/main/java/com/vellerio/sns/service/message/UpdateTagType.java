/*
 * Captures ResultReturn as the Gson target type for the reply to MessageClient.updateTag; a new
 * instance is built on each call.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.ResultReturn;
import com.google.gson.reflect.TypeToken;

final class UpdateTagType extends TypeToken<ResultReturn> {
	final MessageClient client;
	
    UpdateTagType(MessageClient client)
    {
        this.client = client;
    }
}
