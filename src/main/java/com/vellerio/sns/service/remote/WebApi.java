/*
 * Declares the public-square listing between two ids and the form URL lookup for a user and weibo
 * id.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.WebModel;

import java.util.List;

public interface WebApi {
    
    public List<WebModel> getPublicSquare(String startId, String endId);
    
    public String getFormAmUrl(String uid, String weiboid);

}
