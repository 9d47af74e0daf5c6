/*
 * Implements the two WebModel list calls, each sending uid plus a pair of paging bounds in an
 * ordered map and returning null or an unchecked List<WebModel> cast.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;
import java.util.List;

public final class WebModelApiImpl extends ApiClient implements WebModelApi {

	@Override
	public final List<WebModel> index(String uid, String startId, String endId) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("uid", uid);
		// index uses the startId and endId keys, whereas favoriteMe uses since_id and max_id for
		// its bounds.
		arg.put("startId", startId);
		arg.put("endId", endId);
		Object resultObj = request("index", new IndexWebModelTypeToken(this), arg);
		return resultObj==null ? null : (List<WebModel>)resultObj;
	}

	@Override
	public final List<WebModel> favoriteMe(String uid, String since_id,
			String max_id) {
		LinkedHashMap<String, Object> arg = new LinkedHashMap<String, Object>();
		arg.put("uid", uid);
		arg.put("since_id", since_id);
		arg.put("max_id", max_id);
		Object resultObj = request("favoriteMe", new FavoriteMeTypeToken(this), arg);
		return resultObj==null ? null : (List<WebModel>)resultObj;
	}
}
