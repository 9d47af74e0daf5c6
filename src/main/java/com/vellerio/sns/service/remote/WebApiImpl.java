/*
 * Fetches the public-square list and a form URL through ApiClient.request. The square list is cast
 * directly to List<WebModel>. The form URL reply is parsed again as JSON so that its result field
 * can be taken.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class WebApiImpl extends ApiClient implements WebApi {

    @Override
    public final List<WebModel> getPublicSquare(String startId, String endId) {
        List<WebModel> res = null;
        
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("startId", startId);
        params.put("endId", endId);
        
        Object obj = this.request("publicSquare", new PublicSquareToken(), params);
        
        if (obj != null) {
            res = (List<WebModel>) obj;
        }
        
        return res;
    }

    @Override
    public final String getFormAmUrl(String uid, String weiboid) {
        String res = null;
        
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("uid", uid);
        params.put("weiboid", weiboid);
        
        Object obj = this.request("formAmUrl", new FormAmUrlToken(), params);
        
        // The reply's text is parsed as a JSON object. For example, text {"result":"x"} gives res
        // "x".
        if (obj != null) {
            
            try {
                JSONObject jsonObject = new JSONObject(obj.toString());
                res = jsonObject.get("result").toString();
            } catch (Exception e) {
                res = null;
            }
        }

        return res;
    }
}
