package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.WebModel;

import java.util.List;

/**
 * Feed lists; paging bounds are passed as string ids.
 */
public interface WebModelApi {
	/**
	 * 首页列表
	 * @param uid
	 * @param startId
	 * @param endId
	 * @return
	 */
	List<WebModel> index(String uid, String startId, String endId);
	
	/**
	 * 我收藏的
	 * 
	 * @param uid
	 * @param since_id
	 * @param max_id
	 * @return
	 */
	List<WebModel> favoriteMe(String uid, String since_id,
			String max_id);
}
