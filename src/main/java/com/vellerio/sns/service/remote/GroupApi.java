package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.GroupMember;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.model.TradeGroup;
import com.vellerio.sns.model.TradeOneModel;
import com.vellerio.sns.model.WebModel;

import java.util.List;

/**
 * Group queries. The list methods return null rather than an empty list when the request yields
 * nothing. tradeList takes no arguments.
 */
public interface GroupApi {
	/**
	 * 二级分类
	 * 
	 * @return TradeOneModel
	 */
	List<TradeOneModel> tradeList();

	/**
	 * 一级分类查询
	 * 
	 * @param one_id 一级分类id
	 * @param two_id 二级分类id
	 * @return TradeGroup
	 */
	List<TradeGroup> groupList(String one_id, String two_id);
	
	/**
	 * 成员列表
	 * 
	 * @param gid 组id
	 * @param start
	 * @param endid
	 * @return
	 */
	List<GroupMember> groupMembers(String gid, String start, String endid);

	/**
	 * 加入群
	 * 
	 * @param uid
	 * @param gid
	 * @return
	 */
	ResultReturn joinGroup(String uid, String gid);

	/**
	 * 组微博列表
	 * 
	 * @param gid
	 * @param since_id
	 * @return
	 */
	List<WebModel> groupWeiboList(String gid, String since_id);
}
