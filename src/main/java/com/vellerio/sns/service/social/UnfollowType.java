/*
 * Its String type makes request return the raw reply text, which unfollow parses itself.
 */
package com.vellerio.sns.service.social;

import com.google.gson.reflect.TypeToken;

final class UnfollowType extends TypeToken<String> {
	final FollowClient client;
	
    UnfollowType(FollowClient client)
    {
        this.client = client;
    }

}
