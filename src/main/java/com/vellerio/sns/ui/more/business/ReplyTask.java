package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

/**
 * 回复私信
 */
final class ReplyTask implements Runnable {

    /**
     * toUid
     */
    private final String toUid;

    /**
     * title
     */
    private final String title;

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
     * @param manager manager
     * @param toUid toUid
     * @param title title
     * @param content content
     */
    ReplyTask(PrivateMessageManager manager, String toUid, String title, String content) {
        this.manager = manager;
        this.toUid = toUid;
        this.title = title;
        this.content = content;
    }

    /**
     * run
     */
    public final void run() {
        try {
            UserManager.getInstance();
            String uid = UserManager.getUser().getUid();

            // toUid, title and content come from replyToSysPrivate; the uid goes last.
            ResultReturn rr = manager.service.createMessage(toUid, title, content, uid);

            // Code 78 carries the result. The handler reports null as 4 and success as 79.
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(78, rr));
        } catch (final ServiceException e) {
            manager.resultHandler.sendMessage(manager.resultHandler.obtainMessage(4));
        }
    }

}
