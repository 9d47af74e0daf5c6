/*
 * Implements the social calls: four methods pack their arguments into an ordered map, call the
 * inherited request with a matching type token and return null or the cast result. formAmUrlPoster
 * instead asks for a String, parses it as a JSON object and returns its result entry as text. It
 * gives null when the response is absent or cannot be read that way.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.Adreview;
import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 跟其他sns用户之间的游戏云端接口
 * 
 */

public final class SocialApiImpl extends ApiClient implements SocialApi {

	@Override
	public final GoodsDetail goodsDetail(String id, String uid) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("id", id);
		arg.put("uid", uid);
		Object o = request("detailGoods", new GoodsDetailTypeToken(this), arg);
		return o == null ? null : (GoodsDetail) o;
	}

	@Override
	public final ResultReturn addCommentPublic(String uid, String type,
			String appid, String comment, String to_id, String authorUid,
			String title) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("uid", uid);
		arg.put("type", type);
		arg.put("appid", appid);
		arg.put("comment", comment);
		arg.put("to_id", to_id);
		// authorUid travels under the key author_uid; the other keys match their parameter names.
		arg.put("author_uid", authorUid);
		arg.put("title", title);
		Object o = request("doAddCommentPublic", new AddCommentTypeToken(this), arg);
		return o == null ? null : (ResultReturn) o;
	}

	@Override
	public final List<Adreview> commentsGoods(String id, String since_id,
			String max_id) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("id", id);
		arg.put("since_id", since_id);
		arg.put("max_id", max_id);
		Object o = request("commentsGoods", new AdreviewListTypeToken(this), arg);
		return o == null ? null : (List<Adreview>) o;
	}

	@Override
	public final ResultReturn addLikeGoods(String uid, String postId) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("uid", uid);
		arg.put("postId", postId);
		Object o = request("addLikeGoods", new LikeGoodsTypeToken(this), arg);
		return o == null ? null : (ResultReturn) o;
	}

	@Override
	public final String formAmUrlPoster(String uid, String bannerid,
			String toUrl) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("uid", uid);
		// The key is bannerid in lower case, matching this method's parameter rather than the
		// interface's bannerId.
		arg.put("bannerid", bannerid);
		arg.put("toUrl", toUrl);
		Object o = request("formAmUrlPoster", new PosterUrlTypeToken(this), arg);
		String url = null;
		if (o != null) {
			try {
				// o.toString() is parsed, so a String result of {"result":"abc"} yields abc.
				JSONObject jsonObject = new JSONObject(o.toString());
				// get throws JSONException when result is missing, which the empty catch turns
				// into a null return; a JSON null value yields the text null.
				url = jsonObject.get("result").toString();
			} catch (Exception e) {
			}
		}
		return url;
	}
}
