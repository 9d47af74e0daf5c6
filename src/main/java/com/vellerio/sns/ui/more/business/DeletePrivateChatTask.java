package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;
import com.vellerio.sns.ui.cache.SysPrivateCache;

/**
 * 删除聊天详情中的一条信息
 */
final class DeletePrivateChatTask implements Runnable {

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
    DeletePrivateChatTask(PrivateMessageManager manager, String messageId) {
        this.manager = manager;
        this.messageId = messageId;
    }

    /**
     * run
     */
    public final void run() {
        try {
            SysPrivateCache.getInstance();
            // The list id comes from the cached conversation, which must be set before this runs.
            String lisId = SysPrivateCache.getSysPrivate().getList_id();
            UserManager.getInstance();
            String senderId = UserManager.getUser().getUid();
            // Arguments go in the order list id, message id, uid.
            ResultReturn rr = manager.service.replyMessage(lisId, messageId, senderId);
            // Code 74 carries the result. A null result gives the UI nothing beyond the handler's
            // leading 1.
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(74, rr));
        } catch (final ServiceException e) {
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(4));
        }
    }

}
