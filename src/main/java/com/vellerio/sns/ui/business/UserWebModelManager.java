/*
 * Keeps two static WebModel lists shared by every caller, each with its own paging cursor. models
 * and lastWeiboId grow through appendModels, and cachedModels and cachedLastWeiboId through
 * onModelsLoaded. fetchModels and fetchPagedModels post message 0, then start a thread running a
 * fetch task that holds this manager. Results reach the UI only as messages on the handler given
 * to setHandler, so setHandler must come before any fetch or load. getInstance must also run
 * before the static getters return lists.
 */
package com.vellerio.sns.ui.business;

import android.os.Handler;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.remote.WebModelApi;
import com.vellerio.sns.service.remote.WebModelApiImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: Weibo数据管理</p>
 * 
 */

public final class UserWebModelManager {

    /**
     * The weibo_id of the last item appended to models; it keeps its initial value until a
     * non-empty append.
     */
    static String lastWeiboId;
    private static String cachedLastWeiboId;
    private static UserWebModelManager instance = null;
    private static List<WebModel> cachedModels;
    static List<WebModel> models;
   
    static WebModelApi service = null;
    Handler handler;
    Handler uiHandler = new WebHandler(this);
    
    /**
     * The first call also creates the service, both empty lists, and sets both ids to empty; later
     * calls change none of these.
     */
    public synchronized static UserWebModelManager getInstance() {
        if (instance == null) {
            instance = new UserWebModelManager();
            service = new WebModelApiImpl();
            models = new ArrayList<WebModel>();
            cachedModels = new ArrayList<WebModel>();
            lastWeiboId = "";
            cachedLastWeiboId = "";
        }
        return instance;
    }

    // Appends newly loaded models to the list and remembers the last weibo id
    final void appendModels(List<WebModel> newModels) {
        if (newModels != null) {
            // Example: with 10 models and a 5-item list ending with id "x", models holds 15 and
            // lastWeiboId becomes "x". An empty list changes nothing but still sends 29; a null
            // list sends nothing.
            if (newModels != null && newModels.size() != 0) {
                // The last item's id becomes the paging cursor
                lastWeiboId = newModels.get(newModels.size() - 1).getWeibo_id();
                if (models != null && models.size() != 0) {
                    for (WebModel model : newModels) {
                        models.add(model);
                    }
                } else {
                    // With no current models, the incoming list is kept as passed, so later
                    // appends go into the caller's list.
                    models = newModels;
                }
            }
            handler.sendMessage(handler.obtainMessage(29));
        }
    }
    
    /**
     * Empties the list in place, so a list already obtained from getModels is emptied too.
     */
    public static void clearModels(){
    	models.clear();
    }

    public static List<WebModel> getCachedModels() {
        return cachedModels;
    }

    public static List<WebModel> getModels() {
        return models;
    }

    public static String getLastWeiboId() {
        return lastWeiboId;
    }

    public static String getCachedLastWeiboId() {
        return cachedLastWeiboId;
    }

    public final void setHandler(Handler taskHandler) {
        this.handler = taskHandler;
    }
    
    public final void fetchModels(String sinceId, String maxId) {
        this.handler.sendMessage(this.handler
                .obtainMessage(0));
        // Message 0 is queued before the thread starts, so it reaches the handler ahead of
        // anything the task sends to the same handler.
        new Thread(new WebUserFetchTask(this, sinceId, maxId)).start();
    }
    
    public final void fetchPagedModels(String uid, String startId, String endId) {
        this.handler.sendMessage(this.handler
                .obtainMessage(0));
        new Thread(new WebFetchTask(this, uid, startId, endId)).start();
    }

    /**
     * A null list sends message 180. Otherwise the models join the cache, its last id (if any)
     * becomes cachedLastWeiboId, then message 97 is sent.
     */
    protected final void onModelsLoaded(List<WebModel> models) {
        if(models == null) {
    		handler.sendMessage(handler.obtainMessage(180));
        }else{
            if(cachedModels != null && cachedModels.size() != 0) {
                cachedModels.addAll(models);
            }else{
            	cachedModels = models;
            }
            // Taken from the whole cache: after 3 items are added to 4 cached ones, the cursor is
            // the 7th item's id.
            if (cachedModels.size() != 0) {
                cachedLastWeiboId = cachedModels.get(cachedModels.size() - 1).getWeibo_id();
            }
            this.handler.sendMessage(this.handler.obtainMessage(97));
        }
    }
}
