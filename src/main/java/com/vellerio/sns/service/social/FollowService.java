/*
 * Declares follow, unfollow and the two follow-list queries; follow and unfollow return text.
 */
package com.vellerio.sns.service.social;

import com.vellerio.sns.model.AttentionModel;

import java.util.List;

/**
 * 提供关注服务。
 *
 */
public interface FollowService {

	String follow(String uid, String userId);
	
	List<AttentionModel> getFollowing(String uid);
	
	String unfollow(String uid, String userId);
	
	List<AttentionModel> getFollowers(String uid);

}
