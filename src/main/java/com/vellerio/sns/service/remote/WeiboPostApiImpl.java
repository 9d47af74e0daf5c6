/*
 * Implements WeiboPostApi over the inherited ApiClient.request. Each method fills a LinkedHashMap
 * with its arguments and passes it with an operation name and a token object. It returns the
 * result cast to the declared type. The map keeps insertion order, so keys reach request as uid,
 * content, from and type, then img for uploads.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.Atwho;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.ApiClient;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Each call casts request's result to the declared type. A null result is returned as null.
 */
public final class WeiboPostApiImpl extends ApiClient implements WeiboPostApi {

    @Override
    public final ResultReturn updateWeibo(String uid, String content, String from, String type) {
        ResultReturn res = null;
        
        // A new map is built per call, and null arguments are stored as null values, which
        // LinkedHashMap allows.
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("uid", uid);
        params.put("content", content);
        params.put("from", from);
        params.put("type", type);
            
        // Sends the same four keys as uploadWeibo, without "img".
        Object obj = this.request("updateWeibo", new UpdateWeiboToken(), params);
        
        if (obj != null) {
            res = (ResultReturn) obj;
        }

        return res;
    }

    @Override
    public final ResultReturn uploadWeibo(String uid, String content, String from, String type, String imgFilePath) {
        ResultReturn res = null;
        
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("uid", uid);
        params.put("content", content);
        params.put("from", from);
        params.put("type", type);
        // The image travels as a file path string under "img". Turning it into upload data is up
        // to ApiClient.request.
        params.put("img", imgFilePath);
        
        // The operation name and UploadWeiboToken choose the call; a result that is not a
        // ResultReturn makes the cast below throw ClassCastException.
        Object obj = this.request("uploadWeibo", new UploadWeiboToken(), params);
        
        if (obj != null) {
            res = (ResultReturn) obj;
        }
        
        return res;
    }
    
    @Override
    public final List<Atwho> getAtAll(String uid) {
        List<Atwho> resultList = null;
        
        LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("uid", uid);
            
        // Returns null rather than an empty list when nothing comes back.
        Object obj = this.request("atAll", new AtAllToken(), params);
        
        if (obj != null) {
            // Unchecked cast: element types are not checked here, so a wrong element type fails
            // only where an item is read as Atwho.
            resultList = (List<Atwho>) obj;
        }
        
        return resultList;
    }
}
