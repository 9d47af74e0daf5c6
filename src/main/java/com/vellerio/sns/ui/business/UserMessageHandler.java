/*
 * Runs on uiHandler's thread and turns background task results into UserManager calls or into
 * messages on the caller's handler.
 */
package com.vellerio.sns.ui.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.User;

/**
 * <p>Title: 用户登录注册结果Handler</p>
 * 
 */

final class UserMessageHandler extends Handler {
    
	final UserManager outer;
    UserMessageHandler(UserManager outer) {
        super();
        this.outer = outer;
    }

    public final void handleMessage(Message message) {
    	// Message 1 is sent for every incoming message, whatever its code, before the switch
    	// decides what else to do.
    	outer.handler.sendMessage(outer.handler.obtainMessage(1));
        switch (message.what) {
        case 4:
        	outer.handler.sendMessage(outer.handler.obtainMessage(4));
            break;
        case 9:
            outer.onUserResult((User) message.obj);
            break;
        case 166:
            User user = (User) message.obj;
            // Only a User with a non-null result other than "Register" reaches handleLogin. For
            // example, a result of "Success" logs in, while "Register", a null result or a null
            // user sends 167.
            if(user != null && user.getResult() != null && !"Register".equals(user.getResult())) {
                outer.handleLogin(user);
            }else{
            	outer.handler.sendMessage(outer.handler.obtainMessage(167));
            }
            break;
        default:
            break;
        }
        super.handleMessage(message);
    }
}
