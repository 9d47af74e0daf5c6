/*
 * Worker body started by removeMessage: it deletes the given message for the logged-in user's uid
 * and posts the ResultReturn as code 70, or posts code 4 on ServiceException.
 */
package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

/**
 * 删除消息
 */
final class RemoveMessageTask implements Runnable {

    /**
     * messageId
     */
    private final String messageId;

    /**
     * manager
     */
    final PrivateMessageManager manager;

    /**
     * 构造函数
     * 
     * @param manager
     * @param messageId
     */
    RemoveMessageTask(PrivateMessageManager manager, String messageId) {
        this.manager = manager;
        this.messageId = messageId;
    }

    /**
     * run
     */
    public final void run() {
        try {
            UserManager.getInstance();
            String uid = UserManager.getUser().getUid();
            ResultReturn rr = manager.service.deleteMessage(uid, messageId);
            // On the handler, a null result becomes code 4, and a "Success" result becomes a toast
            // plus code 71.
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(70, rr));
        } catch (final ServiceException e) {
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(4));
        }
    }

}
