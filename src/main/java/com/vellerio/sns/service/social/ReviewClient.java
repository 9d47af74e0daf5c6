/*
 * Fetches the reviews of one weibo through the server's detail method. The id and the two range
 * bounds are put in that order, and ReviewType makes Gson return a List<ReviewModel>; the result
 * is null on any failure.
 */
package com.vellerio.sns.service.social;

import com.vellerio.sns.model.ReviewModel;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 提供评论接口。
 */
public final class ReviewClient extends ApiClient implements ReviewService{

	@Override
	public List<ReviewModel> getReviews(String weiboId, String startId,String endId) {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("weibo_id", weiboId);
		params.put("startId", startId);
		params.put("endId", endId);
		
		Object resultObj = request("detail", new ReviewType(this), params);
		return resultObj != null ? (List<ReviewModel>)resultObj : null;
	}
}
