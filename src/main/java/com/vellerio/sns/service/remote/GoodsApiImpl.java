/*
 * Fetches commodity categories, category-filtered commodity lists and goods listings from the
 * remote API. Each method calls the inherited ApiClient.request with an action name, a Gson type
 * token and an insertion-ordered parameter map. A non-null reply is cast to the token's list type,
 * and a null reply is returned as null.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.CommodityModel;
import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;
import java.util.List;

public final class GoodsApiImpl extends ApiClient implements CommodityApi {

    @Override
    public final List<CommodityModel> commodityList() {
        List<CommodityModel> res = null;
        
        // Params are null because this listing sends no arguments.
        Object obj = this.request("posterTypeList", new PosterTypeToken(), null);
        
        if (obj != null) {
            res = (List<CommodityModel>) obj;
        }
        
        return res;
    }

    @Override
    public final List<CommodityModel> commoditiesByCategory(String category) {
        List<CommodityModel> res = null;
        
        // The category travels under the key type_name, not under the parameter's name.
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("type_name", category);
        
        Object obj = this.request("posterSmallTypeList", new PosterSmallTypeToken(), params);
        
        if (obj != null) {
            res = (List<CommodityModel>) obj;
        }
        
        return res;
    }

    @Override
    public final List<GoodsDetail> goodsList(String pid, String stid, String uid, String title, String since_id,
            String max_id) {
        List<GoodsDetail> res = null;
        
        // All six keys are put even when a value is null, since LinkedHashMap accepts null values,
        // and insertion order keeps the keys in the order written.
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("pid", pid);
        params.put("stid", stid);
        params.put("uid", uid);
        params.put("title", title);
        params.put("since_id", since_id);
        params.put("max_id", max_id);
        
        Object obj = this.request("listGoods", new GoodsListToken(), params);
        
        if (obj != null) {
            res = (List<GoodsDetail>) obj;
        }
        
        return res;
    }

}
