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
     * firstParam
     */
    private final String firstParam;
    /**
     * secondParam
     */
    private final String secondParam;

    /**
     * 构造函数
     * 
     * @param manager
     *            manager
     * @param firstParam
     *            firstParam
     * @param secondParam
     *            secondParam
     */
    FetchPrivateChatTask(PrivateMessageManager manager, String firstParam, String secondParam) {
        this.manager = manager;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
    }

    /**
     * run
     */
    public final void run() {
        try {
            SysPrivateCache.getInstance();
            // The list id comes from the cached conversation, so that cache must hold one before
            // this runs.
            String listId = SysPrivateCache.getSysPrivate().getList_id();
            UserManager.getInstance();
            String uid = UserManager.getUser().getUid();
            // firstParam and secondParam are the sinceId and maxId from fetchPrivateChat,
            // passed in that order after listId and uid.
            PrivateChatReturn pcr = manager.service.loadMessage(listId, uid, firstParam, secondParam);
            // Code 72 carries the page, possibly null. A null or empty page leaves the held chat
            // unchanged.
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(72, pcr));
        } catch (final ServiceException e) {
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(4));
        }
    }

}
