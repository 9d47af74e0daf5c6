/*
 * Runs a login request off the calling thread and hands the outcome to UserManager's uiHandler.
 * The returned User is sent as message 9, or a message 4 with no payload is sent if the service
 * throws ServiceException.
 */
package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.User;
import com.vellerio.sns.service.exception.ServiceException;

/**
 * <p>Title: 登录Task</p>
 * 
 */

final class LoginTask implements Runnable {

    private final String username;
    private final String passwd;
    
    final UserManager outer;
    LoginTask(UserManager outer, String username, String passwd) {
        super();
        this.outer = outer;
        this.username = username;
        this.passwd = passwd;
    }
    
    public final void run() {
        try {
            // A null user is still sent as message 9, and UserManager.onUserResult turns that case
            // into a failure toast.
            User user = outer.service.login(username, passwd);
            outer.uiHandler.sendMessage(outer.uiHandler.obtainMessage(9, user));
        }catch(ServiceException exception){
        	outer.uiHandler.sendMessage(outer.uiHandler.obtainMessage(4));
        }
    }

}
