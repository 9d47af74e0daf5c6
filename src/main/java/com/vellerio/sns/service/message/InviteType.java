/*
 * Its String type makes ApiClient.request skip Gson and hand invite the raw reply text.
 */
package com.vellerio.sns.service.message;

import com.google.gson.reflect.TypeToken;

final class InviteType extends TypeToken<String> {
	final MessageClient client;
	
    InviteType(MessageClient client)
    {
        this.client = client;
    }
}
