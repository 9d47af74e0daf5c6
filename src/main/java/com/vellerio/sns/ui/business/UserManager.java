/*
 * Drives the login flow through a lazily created singleton. getInstance creates the instance, the
 * UserApi service and an empty User together, under the class lock. Callers set a handler, then
 * call login or loginThird; each posts message 0 and starts a background task. The task reports to
 * uiHandler, a UserMessageHandler, which routes the result into onUserResult or handleLogin. A
 * successful login is stored in UserSession and announced as message 11, and getUser reads back
 * from that session rather than from the static user field.
 */
package com.vellerio.sns.ui.business;

import android.os.Handler;

import com.vellerio.sns.model.User;
import com.vellerio.sns.service.remote.UserApi;
import com.vellerio.sns.service.remote.UserApiImpl;
import com.vellerio.sns.util.ImageUtils;
import com.vellerio.sns.util.UserSession;

public final class UserManager {
   
	private static UserManager instance = null;
    private static User user;
    
    static UserApi service = null;
    Handler handler;
    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so results are
     * handled on whichever thread first runs getInstance.
     */
    Handler uiHandler = new UserMessageHandler(this);
    
    public synchronized static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
            service = new UserApiImpl();
            user = new User();
        }
        return instance;
    }
    
    public static User getUser() {
        return UserSession.getInstance().getUser();
    }
    
    /**
     * Only a result of exactly "Success" stores the user, sets the session and sends message 11;
     * any other result, null included, shows the alert.
     */
    final void handleLogin(User user) {
    	final String result = user.getResult();
    	if(!"Success".equals(result)){
    		ImageUtils.showToast(user.getAlert());
    	}else{
    		this.user = user;
    		UserSession.getInstance().setUser(this.user);
    		handler.sendMessage(handler.obtainMessage(11));
    	}
    }
        
    /**
     * Must be called before login or loginThird, which send on this handler at once. Returns the
     * singleton.
     */
    public final UserManager setHandler(Handler taskHandler) {
        this.handler = taskHandler;
        return instance;
    }
    
    /**
     * The checks run in order. A null user shows a fixed failure toast. An alert containing the
     * fixed marker text shows that alert and sends 233 without logging in. Anything else goes on
     * to handleLogin.
     */
    protected final void onUserResult(User user) {
        if(user == null){
        	ImageUtils.showToast("登录失败！");
        }else if(user != null && user.getAlert() != null && user.getAlert().contains("未激活")){
        	ImageUtils.showToast(user.getAlert());
        	handler.sendMessage(handler.obtainMessage(233));
        }else {
        	handleLogin(user);
        }
    }

    public final void login(String phone, String password) {
    	// Message 0 is queued on the handler before the task thread even starts.
    	handler.sendMessage(handler.obtainMessage(0));
        new Thread(new LoginTask(this, phone, password)).start();
    }
    
    public final void loginThird(String typeUid, String type) {
    	handler.sendMessage(handler.obtainMessage(0));
        new Thread(new LoginThirdTask(this, typeUid, type)).start();
    }
}
