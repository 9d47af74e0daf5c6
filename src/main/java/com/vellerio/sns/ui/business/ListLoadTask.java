/*
 * Fetches a list of public-square items through the outer manager's service on whatever thread
 * runs this task, then reports back through the manager's webModelHandler. On success the list
 * goes out as message 12. On a ServiceException an empty message 4 goes out instead.
 */
package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

/**
 * <p>Title: 获取Weibo列表Task</p>
 * 
 */

final class ListLoadTask implements Runnable {
    
    private final String startId;
    private final String endId;
    
    final WebModelManager outer;
    
    ListLoadTask(WebModelManager outer, String startId, String endId) {
        super();
        this.outer = outer;
        this.startId = startId;
        this.endId = endId;
    }

    public final void run() {
        try {
            // startId and endId are passed to the service exactly as given, with no checks here.
            List<WebModel> list = this.outer.service.getPublicSquare(startId, endId);
            this.outer.webModelHandler.sendMessage(this.outer.webModelHandler.obtainMessage(12, list));
        }
        catch (ServiceException e) {
            this.outer.webModelHandler.sendMessage(this.outer.webModelHandler.obtainMessage(4));
        }
    }
}
