/*
 * Worker body started by loadSysPrivate: it asks the message service for the logged-in user's
 * system messages and posts the SysPrivateReturn as code 67 to resultHandler, or posts code 4 on
 * ServiceException.
 */
package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.SysPrivateReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

/**
 * 加载私信
 */
final class LoadSysPrivateTask implements Runnable {

    /**
     * manager
     */
    final PrivateMessageManager manager;

    /**
     * 构造函数
     * 
     * @param manager
     */
    LoadSysPrivateTask(PrivateMessageManager manager) {
        this.manager = manager;
    }

    /**
     * run
     */
    public final void run() {
        try {
            UserManager.getInstance();
            String uid = UserManager.getUser().getUid();
            SysPrivateReturn sr = manager.service.getSysMessages(uid);
            // On the handler, a null result becomes code 68, and any other is stored as the
            // manager's sysPrivateReturn before code 69 is sent.
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(67, sr));
        } catch (final ServiceException e) {
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(4));
        }
    }

}
