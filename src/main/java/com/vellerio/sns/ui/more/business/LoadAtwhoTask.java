/*
 * Worker body started by loadAtwhoList: it fetches the @ list through getAtAll for the logged-in
 * user's uid and posts it as code 121 to the manager's resultHandler, or posts code 4 on
 * ServiceException.
 */
package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.Atwho;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

import java.util.List;

/**
 * 邀请@信息
 */
final class LoadAtwhoTask implements Runnable {

    /**
     * owner
     */
    final AtwhoManager owner;

    /**
     * 
     * @param owner
     **/
    LoadAtwhoTask(AtwhoManager owner) {
        this.owner = owner;
    }

    /**
     * run
     */
    public final void run() {
        try {
            UserManager.getInstance();
            String uid = UserManager.getUser().getUid();
            List<Atwho> atwhos = owner.service.getAtAll(uid);
            // A null list is posted as is; onAtwhoListLoaded turns it into code 122.
            owner.resultHandler.sendMessage(owner.resultHandler.obtainMessage(121, atwhos));
        } catch (final ServiceException e) {
            owner.resultHandler.sendMessage(owner.resultHandler.obtainMessage(4));
        }
    }

}
