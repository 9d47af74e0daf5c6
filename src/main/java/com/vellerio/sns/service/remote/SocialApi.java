package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.Adreview;
import com.vellerio.sns.model.ResultReturn;

import java.util.List;

/**
 * 
 * 各种用户间的游戏云端接口
 * */
public interface SocialApi {
	/**
	 * uid:当前用户的id; postId:微博id
	 * @param  uid
	 * @param  postId
	 * @return  ResultReturn
	 */
	ResultReturn addLikeGoods(String uid,String postId);
	/**
	 * @param uid
	 * @param type
	 * @param appid
	 * @param comment
	 * @param to_id
	 * @param authorUid
	 * @param title
	 * @return
	 */
	ResultReturn addCommentPublic(String uid, String type,String appid,String comment,
			String to_id, String authorUid,String title);
	
	/**
	 * 读取pc端生成用户海报
	 * @param uid
	 * @param bannerId
	 * @param toUrl
	 * @return
	 */
	 String formAmUrlPoster(String uid, String bannerId, String toUrl);
	 
	 /**
	  * 商品详情
	  * @param  id 商品id
	  * @param  uid 当前用户的id
	  * @return GoodsDetail
	  */
	 com.vellerio.sns.model.GoodsDetail goodsDetail(String id,String uid);
	 /**
	  * 商品评论
	  * @param id
	  * @param since_id
	  * @param max_id
	  * @return
	  */
	 List<Adreview> commentsGoods(String  id,String since_id,String max_id);
}
