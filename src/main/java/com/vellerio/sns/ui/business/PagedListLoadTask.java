/*
 * Makes the same getPublicSquare call as ListLoadTask but reports success as message 14 instead of
 * 12, so the handler can tell the two loads apart by message code. Failure is still reported as
 * message 4 with no payload.
 */
package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

/**
 * <p>Title: 获取信息列表Task</p>
 * 
 */

final class PagedListLoadTask implements Runnable {
    private final String startId;

	private final String endId;
    final WebModelManager outer;
    
    PagedListLoadTask(WebModelManager outer, String startId, String endId) {
        super();
        this.outer = outer;
        this.startId = startId;
        this.endId = endId;
    }

    public final void run() {
        try {
            List<WebModel> list = this.outer.service.getPublicSquare(startId, endId);
            this.outer.webModelHandler.sendMessage(this.outer.webModelHandler.obtainMessage(14, list));
        }
        catch (ServiceException e) {
            this.outer.webModelHandler.sendMessage(this.outer.webModelHandler.obtainMessage(4));
        }
    }
}
