/*
 * Maps each messaging, profile, tag and invite operation onto one server method call through the
 * inherited request. Every method builds a LinkedHashMap, so parameters are sent in the order they
 * are put, then passes a fresh type token that tells request how to deserialize the reply. Any
 * failure, whether no network, a timeout or an unparseable reply, comes back as null; only invite
 * does any work after the call returns.
 */
package com.vellerio.sns.service.message;

import com.vellerio.sns.model.LableModel;
import com.vellerio.sns.model.PrivateChatReturn;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.model.SysPrivateReturn;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Has no fields of its own, and each method blocks the calling thread until the server replies or
 * the call fails.
 */
public final class MessageClient extends ApiClient implements MessageService {
	
	@SuppressWarnings("unchecked")
	@Override
	public PrivateChatReturn loadMessage(String listId, String currentUid, String since_id, String max_id) {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("list_id", listId);
		params.put("uid", currentUid);
		params.put("since_id", since_id);
		params.put("max_id", max_id);
		// Both paging ids are put even when null, because LinkedHashMap accepts null values.
		final Object resultObj = request("loadMessage", new LoadMessageType(this), params);
		// The cast cannot fail for a non-null result, because LoadMessageType makes Gson build a
		// PrivateChatReturn.
		return resultObj != null ? (PrivateChatReturn)resultObj : null;
	}
	
	@Override
	public ResultReturn deleteMessage(String uid, String listId){
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("uid", uid);
		params.put("list_id", listId);
		
		// The Java name and the server method differ, so a search of the server API for
		// deleteMessage will not find this call.
		final Object resultObj = request("messageDelete", new DeleteMessageType(this), params);
		return resultObj != null ? (ResultReturn)resultObj : null;
	}
	
	@Override
	public SysPrivateReturn getSysMessages(String uid) {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("uid", uid);
		
		// The server's messageList method returns one SysPrivateReturn wrapper rather than a list.
		final Object resultObj = request("messageList", new SysMessageListType(this), params);
		return resultObj != null ? (SysPrivateReturn)resultObj : null;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<WebModel> getAtMeList(String uid, String since_id, String max_id){
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("uid", uid);
		params.put("since_id", since_id);
		params.put("max_id", max_id);
		
		final Object resultObj = request("atMe", new AtMeType(this), params);
		// The cast is unchecked; the elements are WebModel only because AtMeType gives Gson that
		// element type.
		return resultObj != null ? (List<WebModel>)resultObj : null;
	}
	
	@Override
	public ResultReturn updateName(String uid, String nickname){
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("uid", uid);
		params.put("nickname", nickname);
		
		final Object resultObj = request("updateName", new UpdateNameType(this), params);
		return resultObj != null ? (ResultReturn)resultObj : null;
	}
	
	@Override
	public ResultReturn replyMessage(String id, String content, String uid){
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("id", id);
		params.put("content", content);
		params.put("uid", uid);
		
		final Object resultObj = request("replyMessage", new ReplyMessageType(this), params);
		return resultObj != null ? (ResultReturn)resultObj : null;
	}
	
	@Override
	public ResultReturn createMessage(String to_uid, String title, String content,String uid){
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("to_uid", to_uid);
		params.put("title", title);
		params.put("content", content);
		params.put("uid", uid);
		
		final Object resultObj = request("createMessage", new CreateMessageType(this), params);
		return resultObj != null ? (ResultReturn)resultObj : null;
	}

	@Override
	public List<WebModel> searchWebs(String keywords) {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		// This is the only parameter, so the search sends no user id.
		params.put("keywords", keywords);
		
		final Object resultObj = request("search", new SearchType(this), params);
		// The cast is unchecked; the element type holds only because SearchType fixes it to
		// WebModel.
		return resultObj != null ? (List<WebModel>)resultObj : null;
	}

	@Override
	public ResultReturn updateMobile(String uid, String mobile) {
		
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("uid", uid);
		params.put("mobile", mobile);
		
		final Object resultObj = request("updateMobile", new UpdateMobileType(this), params);
		return resultObj != null ? (ResultReturn)resultObj : null;
		
	}

	@Override
	public ResultReturn updateAvatar(String uid, String img, String sex) {
		
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("uid", uid);
		params.put("img", img);
		params.put("sex", sex);
		
		final Object resultObj = request("avatar", new AvatarType(this), params);
		return resultObj != null ? (ResultReturn)resultObj : null;
	}

	@Override
	public ResultReturn updateTag(String type, String tagName, String tagId,
			String uid) {
		
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		// tagName and tagId go out under the lower-case keys tagname and tagid, and the server
		// sees only those keys.
		params.put("type", type);
		params.put("tagname", tagName);
		params.put("tagid", tagId);
		params.put("uid", uid);
		
		final Object resultObj = request("updateTag", new UpdateTagType(this), params);
		return resultObj != null ? (ResultReturn)resultObj : null;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<LableModel> getUserTags(String uid) {
		
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("uid", uid);
		
		final Object resultObj = request("getUserTag", new UserTagType(this), params);
		return resultObj != null ? (List<LableModel>)resultObj : null;
		
	}

	@Override
	public List<LableModel> getFavTags(String uid) {
		
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("uid", uid);
		
		final Object resultObj = request("getFavTag", new FavTagType(this), params);
		return resultObj != null ? (List<LableModel>)resultObj : null;
		
	}

	/** 
	 * <p>Description: 邮件邀请 </p>
	 * @see MessageService#inviteByMail(String, String)
	 */ 
	@Override
	public ResultReturn inviteByMail(String uid, String email) {
		
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("uid", uid);
		params.put("email", email);
		
		// This calls the server method inviteMailClient, not a method named after the Java method.
		final Object resultObj = request("inviteMailClient", new InviteMailType(this), params);
		return resultObj != null ? (ResultReturn)resultObj : null;
		
	}

	/** 
	 * <p>Description: 短信邀请 </p>
	 * @see MessageService#sendInviteSms(String, String)
	 */ 
	@Override
	public ResultReturn sendInviteSms(String mobile, String email) {
		
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		// No uid is sent here, unlike inviteByMail, only the mobile number and the email.
		params.put("mobile", mobile);
		params.put("email", email);
		
		final Object resultObj = request("sendInviteSms", new InviteSmsType(this), params);
		return resultObj != null ? (ResultReturn)resultObj : null;
		
	}

	@Override
	public String invite(String uid) {
		
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("uid", uid);

		// InviteType is a String token, so resultObj is the raw reply text and not a parsed
		// object.
		Object resultObj = request("invite", new InviteType(this), params);
		if (resultObj != null) {
			try {
				// Reads the result member of the reply; for example a reply {"result":5} yields
				// "5". Non-JSON text or a missing member throws JSONException, which the catch
				// swallows.
				return new JSONObject(resultObj.toString()).get("result").toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached when request returned null or the reply could not be parsed.
		return null;
	}


}
