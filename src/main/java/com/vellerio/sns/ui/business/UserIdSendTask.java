package com.vellerio.sns.ui.business;

import com.vellerio.sns.service.exception.ServiceException;

/**
 * <p>Title: 按用户ID发送请求Task</p>
 * 
 */

final class UserIdSendTask implements Runnable {
    private final String uid;
    final WebModelManager outer;
    UserIdSendTask(WebModelManager outer, String uid) {
        super();
        this.outer = outer;
        this.uid = uid;
  }

    /**
     * Reports back only through outer.webModelHandler: message 169 with the string from getFormAmUrl, or
     * message 4 when the service throws ServiceException.
     */
    public final void run() {
        try {
            String accessToke = UserManager.getInstance().getUser().getUid();
            String list = this.outer.service.getFormAmUrl(accessToke, uid);
            this.outer.webModelHandler.sendMessage(this.outer.webModelHandler.obtainMessage(169, list));
        }
        catch (ServiceException e) {
        	this.outer.webModelHandler.sendMessage(this.outer.webModelHandler.obtainMessage(4));
        }
    }
}
