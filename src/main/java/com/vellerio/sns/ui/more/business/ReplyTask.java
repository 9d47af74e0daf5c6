package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

/**
 * 回复私信
 */
final class ReplyTask implements Runnable {

    /**
     * firstParam
     */
    private final String firstParam;

    /**
     * secondParam
     */
    private final String secondParam;

    /**
     * thirdParam
     */
    private final String thirdParam;

    /**
     * manager
     */
    final PrivateMessageManager manager;

    /**
     * 构造函数
     * @param manager manager
     * @param firstParam firstParam
     * @param secondParam secondParam
     * @param thirdParam thirdParam
     */
    ReplyTask(PrivateMessageManager manager, String firstParam, String secondParam, String thirdParam) {
        this.manager = manager;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.thirdParam = thirdParam;
    }

    /**
     * run
     */
    public final void run() {
        try {
            UserManager.getInstance();
            String uid = UserManager.getUser().getUid();

            // The three parameters are toUid, title and content from replyToSysPrivate,
            // passed in that order, with the uid last.
            ResultReturn rr = manager.service.createMessage(firstParam, secondParam, thirdParam, uid);

            // Code 78 carries the result. The handler reports null as 4 and success as 79.
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(78, rr));
        } catch (final ServiceException e) {
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(4));
        }
    }

}
