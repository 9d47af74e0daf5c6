/*
 * Declares the messaging, profile, tag and invite operations that MessageClient sends to the
 * server. Ids and paging bounds are passed as strings, and every method returns null when the call
 * fails.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.LableModel;
import com.vellerio.sns.model.PrivateChatReturn;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.model.SysPrivateReturn;
import com.vellerio.sns.model.WebModel;

import java.util.List;

/**
 * 私信服务接口
 * 
 */
public interface MessageService {
	
	/**
	 * 获取私信内容
	 * @param listId   私信id
	 * @param currentUid  当前用户id
	 * @param since_id 大于此id的值
	 * @param max_id   小于此id的值
	 * @return
	 */
	PrivateChatReturn loadMessage(String listId, String currentUid, String since_id, String max_id);
	
	public ResultReturn deleteMessage(String uid, String listId);
	
	/**
	 * 获得私信列表 
	 * @return
	 */
	public SysPrivateReturn getSysMessages(String uid);
	
	/**
	 * since_id and max_id bound the page of mentions in the same way as in loadMessage.
	 */
	public List<WebModel> getAtMeList(String uid, String since_id, String max_id);
	
	public ResultReturn updateName(String uid, String nickname);
	
	public ResultReturn replyMessage(String id, String content, String uid);
	
	public ResultReturn createMessage(String to_uid, String title, String content, String uid);
	
	public List<WebModel> searchWebs(String keywords);
	
	public ResultReturn updateMobile(String uid, String mobile);
	
	public ResultReturn updateAvatar(String uid, String img, String sex);
	
	public ResultReturn updateTag(String type, String tagName, String tagId, String uid);
	
	public List<LableModel> getUserTags(String uid);
	
	public ResultReturn inviteByMail(String uid, String email);
	
	/**
	 * Has the same shape as getUserTags, but MessageClient calls the server's getFavTag method
	 * instead.
	 */
	public List<LableModel> getFavTags(String uid);

	public ResultReturn sendInviteSms(String mobile, String email);

	/**
	 * Returns only the result member of the reply, as text.
	 */
	public String invite(String uid);

}
