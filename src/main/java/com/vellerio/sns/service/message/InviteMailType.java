/*
 * Captures ResultReturn as the Gson target type for the reply to MessageClient.inviteByMail; a new
 * instance is built on each call.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.ResultReturn;
import com.google.gson.reflect.TypeToken;

final class InviteMailType extends TypeToken<ResultReturn> {
	final MessageClient client;
	
    InviteMailType(MessageClient client)
    {
        this.client = client;
    }
}
