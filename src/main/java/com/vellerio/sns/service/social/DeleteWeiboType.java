/*
 * Captures ResultReturn as the Gson target type for the reply to WeiboClient.deleteWeibo; a new
 * instance is built on each call.
 */
package com.vellerio.sns.service.social;

import com.vellerio.sns.model.ResultReturn;
import com.google.gson.reflect.TypeToken;

/** 
 * 类描述：删除微博信息
 */
final class DeleteWeiboType extends TypeToken<ResultReturn> {
	final WeiboClient client;
	
    DeleteWeiboType(WeiboClient client)
    {
        this.client = client;
    }
}
