/*
 * Declares loading a user's weibo page within an id range and deleting one weibo.
 */
package com.vellerio.sns.service.social;

import com.vellerio.sns.model.PersonalWeb;
import com.vellerio.sns.model.ResultReturn;

/**
 * 提供微博服务。
 */
public interface WeiboService {

	PersonalWeb getWeibo(String uid, String since_id, String max_id);
	
	ResultReturn deleteWeibo(String weiboId, String uid);

}
