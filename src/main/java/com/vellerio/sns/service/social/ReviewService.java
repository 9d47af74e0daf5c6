/*
 * Declares one query for the reviews of a weibo within an id range.
 */
package com.vellerio.sns.service.social;

import com.vellerio.sns.model.ReviewModel;

import java.util.List;

/**
 * 提供评论接口。
 */
public interface ReviewService {
	
	public List<ReviewModel> getReviews(String weiboId, String startId, String endId);
}
