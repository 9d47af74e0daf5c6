/*
 * Implements the weibo actions, each packing its String arguments into a LinkedHashMap in
 * parameter order and calling the inherited request under the method's own name. It returns null
 * when request does and otherwise the ResultReturn cast, which throws ClassCastException for an
 * object of another class.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;

public final class WeiboApiImpl extends ApiClient implements WeiboApi {

	@Override
	public final ResultReturn favoriteCreate(String id, String uid) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("id", id);
		arg.put("uid", uid);
		Object resultObj = request("favoriteCreate", new FavoriteCreateTypeToken(this), arg);
		return resultObj == null ? null : (ResultReturn) resultObj;
	}

	@Override
	public final ResultReturn transpondWeibo(String content,
			String transpond_id, String weibo_id, String from, String uid) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("content", content);
		arg.put("transpond_id", transpond_id);
		arg.put("weibo_id", weibo_id);
		// from and uid are stored under their own names; like every key here, a null value still
		// creates the entry.
		arg.put("from", from);
		arg.put("uid", uid);
		Object resultObj = request("transpondWeibo", new TranspondWeiboTypeToken(this), arg);
		return resultObj == null ? null : (ResultReturn) resultObj;
	}

	@Override
	public final ResultReturn commentWeibo(String reply_comment_id,
			String weibo_id, String comment_content, String transpond,
			String from, String uid) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		// reply_comment_id comes first, then the rest in parameter order, because LinkedHashMap
		// preserves insertion order.
		arg.put("reply_comment_id", reply_comment_id);
		arg.put("weibo_id", weibo_id);
		arg.put("comment_content", comment_content);
		arg.put("transpond", transpond);
		arg.put("from", from);
		arg.put("uid", uid);
		Object resultObj = request("commentWeibo", new CommentWeiboTypeToken(this), arg);
		return resultObj == null ? null : (ResultReturn) resultObj;
	}

}
