/*
 * Captures PersonalWeb as the Gson target type for WeiboClient.getWeibo.
 */
package com.vellerio.sns.service.social;

import com.vellerio.sns.model.PersonalWeb;
import com.google.gson.reflect.TypeToken;

final class WeiboType extends TypeToken<PersonalWeb> {
	final WeiboClient client;
	
    WeiboType(WeiboClient client)
    {
        this.client = client;
    }
}
