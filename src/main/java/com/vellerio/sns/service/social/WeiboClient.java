/*
 * Loads a user's weibo page and deletes a single weibo through the inherited request. Each method
 * builds an ordered parameter map, and the reply is deserialized into PersonalWeb or ResultReturn.
 * Both methods return null on failure.
 */
package com.vellerio.sns.service.social;

import com.vellerio.sns.model.PersonalWeb;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 提供微博服务功能。
 */
public final class WeiboClient extends ApiClient implements WeiboService{

	@Override
	public PersonalWeb getWeibo(String uid, String startId, String endId) {
		
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("uid", uid);
		// WeiboService calls these bounds since_id and max_id, but they are sent under the keys
		// startId and endId.
		params.put("startId", startId);
		params.put("endId", endId);
		
		Object resultObj = request("weibo", new WeiboType(this), params);
		return resultObj != null ? (PersonalWeb)resultObj : null;
	}

	/** 
	 * <p>Description: 删除微博 </p>
	 * @see WeiboService#deleteWeibo(String, String)
	 */ 
	@Override
	public ResultReturn deleteWeibo(String weiboId, String uid){
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		// The weibo id is put first and the owner's uid second.
		params.put("weiboId", weiboId);
		params.put("uid", uid);

		Object resultObj = request("deleteWeibo", new DeleteWeiboType(this), params);
		return resultObj != null ? (ResultReturn)resultObj : null;
	}

}
