/*
 * Implements the group calls by building an ordered argument map, passing it with an action name
 * and a list or ResultReturn token to the inherited request, and returning null or the cast
 * result. tradeList alone passes null instead of a map. The list casts are unchecked, so element
 * types are not verified at the cast and a mismatch surfaces only when an element is used.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.GroupMember;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.model.TradeGroup;
import com.vellerio.sns.model.TradeOneModel;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;
import java.util.List;

public final class GroupApiImpl extends ApiClient implements GroupApi {

	@Override
	public final List<TradeOneModel> tradeList() {
		// No arguments: the map parameter is null here, not an empty map.
		Object resultObj = request("tradeList", new TradeListTypeToken(this), null);
		return resultObj == null ? null : (List<TradeOneModel>) resultObj;
	}

	@Override
	public final List<TradeGroup> groupList(String one_id, String two_id) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("one_id", one_id);
		arg.put("two_id", two_id);
		// The action name is groudList, not groupList; groupMembers and groupWeiboList use the
		// same groud prefix.
		Object resultObj = request("groudList", new TradeGroupListTypeToken(this), arg);
		return resultObj == null ? null : (List<TradeGroup>) resultObj;
	}
	
	@Override
	public final List<GroupMember> groupMembers(String gid, String start,
			String endid) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("gid", gid);
		// The start value goes under the key stard and endid under endId; keys are sent exactly as
		// spelled here.
		arg.put("stard", start);
		arg.put("endId", endid);
		Object resultObj = request("groudInfo", new GroupMemberListTypeToken(this), arg);
		return resultObj == null ? null : (List<GroupMember>) resultObj;
	}
	
	@Override
	public final ResultReturn joinGroup(String uid, String gid) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("uid", uid);
		arg.put("gid", gid);
		Object resultObj = request("joinGroup", new JoinGroupTypeToken(this), arg);
		return resultObj == null ? null : (ResultReturn) resultObj;
	}
	
	@Override
	public final List<WebModel> groupWeiboList(String gid, String since_id) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("gid", gid);
		arg.put("since_id", since_id);
		Object resultObj = request("groudWeiboList", new GroupWeiboListTypeToken(this), arg);
		return resultObj == null ? null : (List<WebModel>) resultObj;
	}

}
