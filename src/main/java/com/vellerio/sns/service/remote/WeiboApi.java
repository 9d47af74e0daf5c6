package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.ResultReturn;

/**
 * Weibo actions; each returns a ResultReturn, or null when the request yields nothing.
 */
public interface WeiboApi {
	/**
	 * 收藏微博
	 * 
	 * @param id
	 * @param uid
	 * @return
	 */
	ResultReturn favoriteCreate(String id, String uid);

	/**
	 * 转发
	 * 
	 * @param content
	 * @param transpond_id
	 * @param weibo_id
	 * @param from
	 * @param uid
	 * @return
	 */
	ResultReturn transpondWeibo(String content,
			String transpond_id, String weibo_id, String from, String uid);

	/**
	 * 评论微博
	 * 
	 * @param reply_comment_id
	 * @param weibo_id
	 * @param comment_content
	 * @param transpond
	 * @param from
	 * @param uid
	 * @return
	 */
	ResultReturn commentWeibo(String reply_comment_id,
			String weibo_id, String comment_content, String transpond,
			String from, String uid);
}
