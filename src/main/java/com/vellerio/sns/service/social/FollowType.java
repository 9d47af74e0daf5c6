/*
 * Its String type makes request return the raw reply text, which follow parses itself.
 */
package com.vellerio.sns.service.social;

import com.google.gson.reflect.TypeToken;

final class FollowType extends TypeToken<String> {
	final FollowClient client;
	
    FollowType(FollowClient client)
    {
        this.client = client;
    }

}
