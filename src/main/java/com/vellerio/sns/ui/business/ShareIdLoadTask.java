/*
 * Runnable that looks up a share id for the weibo given at construction, calling getFormAmUrl with
 * the current user's uid first and the weibo id second.
 */
package com.vellerio.sns.ui.business;

import com.vellerio.sns.service.exception.ServiceException;

/**
 * <p>Title: 获取分享ID Task</p>
 * 
 */

final class ShareIdLoadTask implements Runnable {
    private final String weiboId;
    final WebModelManager outer;
    ShareIdLoadTask(WebModelManager outer, String weiboId) {
        super();
        this.outer = outer;
        this.weiboId = weiboId;
  }

    /**
     * Reports back only through outer.webModelHandler: message 169 with the string from getFormAmUrl, or
     * message 4 when the service throws ServiceException.
     */
    public final void run() {
        try {
            // The uid is read on each run, not at construction.
            String uid = UserManager.getInstance().getUser().getUid();
            String shareId = this.outer.service.getFormAmUrl(uid, weiboId);
            this.outer.webModelHandler.sendMessage(this.outer.webModelHandler.obtainMessage(169, shareId));
        }
        catch (ServiceException e) {
        	this.outer.webModelHandler.sendMessage(this.outer.webModelHandler.obtainMessage(4));
        }
    }
}
