/*
 * Declares three remote calls: two post content for a uid and return a ResultReturn, and one lists
 * Atwho entries for a uid.
 */
package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.Atwho;
import com.vellerio.sns.model.ResultReturn;

import java.util.List;

/**
 * Posting and mention lookup. uploadWeibo takes updateWeibo's parameters plus an image path.
 */
public interface WeiboPostApi {
    public ResultReturn updateWeibo(String uid, String content, String from, String type);
    public ResultReturn uploadWeibo(String uid, String content, String from, String type, String imgFilePath);
    public List<Atwho> getAtAll(String uid);
}
