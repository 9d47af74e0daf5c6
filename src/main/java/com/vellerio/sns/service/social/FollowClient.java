/*
 * Follows and unfollows users and lists the users a given user follows and the users who follow
 * them, all through the inherited request. follow and unfollow use String tokens, so they receive
 * the raw reply text and read its is_followed member with org.json. The list methods return what
 * Gson built, and every method returns null on failure.
 */
package com.vellerio.sns.service.social;

import com.vellerio.sns.model.AttentionModel;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 提供微博关注服务功能。
 *
 */
public final class FollowClient extends ApiClient implements FollowService {

	@Override
	public String follow(String uid, String user_id) {
		
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("uid", uid);
		params.put("user_id", user_id);
		// FollowType is a String token, so resultObj is the raw JSON text.
		Object resultObj = request("followCreate", new FollowType(this), params);
		String followResult = null;
		try {
			// If request returned null, toString throws inside the try and null is returned;
			// otherwise is_followed is returned as text, so {"is_followed":1} gives "1".
			followResult = new JSONObject(resultObj.toString()).get("is_followed").toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return followResult;
	}

	@Override
	public List<AttentionModel> getFollowing(String uid) {
		
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("uid", uid);
		Object resultObj = request("following", new FollowingType(this), params);
		return resultObj != null ? (List<AttentionModel>)resultObj : null;
		
	}

	@Override
	public String unfollow(String uid, String user_id) {
		
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("uid", uid);
		params.put("user_id", user_id);
		Object resultObj = request("followDestroy", new UnfollowType(this), params);
		String unfollowResult = null;
		try {
			// Reads the same is_followed member as follow, so the caller inspects the returned
			// text to learn the new state.
			unfollowResult = new JSONObject(resultObj.toString()).get("is_followed").toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return unfollowResult;
	}

	@Override
	public List<AttentionModel> getFollowers(String uid) {
		
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("uid", uid);
		Object resultObj = request("followers", new FollowersType(this), params);
		return resultObj != null ? (List<AttentionModel>)resultObj : null;
	}
}
