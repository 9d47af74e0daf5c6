/*
 * Fetches one page of a private chat on a worker thread: it reads the list id from SysPrivateCache
 * and the uid from the logged-in user, calls loadMessage, and posts the result to the manager's
 * resultHandler as code 72, or as code 4 when a ServiceException is thrown.
 */
package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.PrivateChatReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;
import com.vellerio.sns.ui.cache.SysPrivateCache;

/**
 * 获取私信聊天
 */
final class FetchPrivateChatTask implements Runnable {

    /**
     * manager
     */
    final PrivateMessageManager manager;

    /**
     * sinceId
     */
    private final String sinceId;
    /**
     * maxId
     */
    private final String maxId;

    /**
     * 构造函数
     * 
     * @param manager
     *            manager
     * @param sinceId
     *            sinceId
     * @param maxId
     *            maxId
     */
    FetchPrivateChatTask(PrivateMessageManager manager, String sinceId, String maxId) {
        this.manager = manager;
        this.sinceId = sinceId;
        this.maxId = maxId;
    }

    /**
     * run
     */
    public final void run() {
        try {
            SysPrivateCache.getInstance();
            // Needs SysPrivateCache to hold a conversation and UserManager a logged-in user; any
            // exception other than ServiceException is not caught here, so the thread ends without
            // posting anything.
            String listId = SysPrivateCache.getSysPrivate().getList_id();
            UserManager.getInstance();
            String uid = UserManager.getUser().getUid();
            // sinceId and maxId from fetchPrivateChat go after listId and uid.
            PrivateChatReturn pcr = manager.service.loadMessage(listId, uid, sinceId, maxId);
            // The result may be null; PrivateMessageHandler then sends no code beyond 1.
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(72, pcr));
        } catch (final ServiceException e) {
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(4));
        }
    }

}
