/*
 * Runs one reply to the cached private conversation on whatever thread executes it, then reports
 * to the manager's resultHandler. Exactly one message is posted per run: 74 with the service's
 * ResultReturn, or 4 with no obj when the service throws.
 */
package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;
import com.vellerio.sns.ui.cache.SysPrivateCache;

/**
 * 回复聊天详情：发送一条信息
 */
final class ReplyPrivateChatTask implements Runnable {

    /**
     * content
     */
    private final String content;

    /**
     * manager
     */
    final PrivateMessageManager manager;

    /**
     * 构造函数
     * 
     * @param manager
     * @param content
     */
    ReplyPrivateChatTask(PrivateMessageManager manager, String content) {
        this.manager = manager;
        this.content = content;
    }

    /**
     * run
     */
    public final void run() {
        try {
            // The instance returned here is not used; the list id is read through the static
            // getSysPrivate below.
            SysPrivateCache.getInstance();
            // The list id comes from the cached conversation, which must be set before this runs.
            String listId = SysPrivateCache.getSysPrivate().getList_id();
            UserManager.getInstance();
            // The sender is whoever is logged in when run executes, not when the task was built.
            String senderId = UserManager.getUser().getUid();
            // Arguments go in the order list id, content, uid.
            ResultReturn rr = manager.service.replyMessage(listId, content, senderId);
            // Code 74 carries the result. A null result gives the UI nothing beyond the handler's
            // leading 1.
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(74, rr));
        } catch (final ServiceException e) {
            // Only ServiceException is caught, so any other exception leaves run without posting a
            // message.
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(4));
        }
    }

}
