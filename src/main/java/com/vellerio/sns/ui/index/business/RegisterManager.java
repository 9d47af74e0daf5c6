/*
 * Singleton that runs registration steps off the main thread. Each public request posts 0 to the
 * caller's callback handler and starts a task thread, and the task replies to messageHandler
 * (RegisterResultHandler), which stores results and relays codes to callback. getInstance must
 * first run on a looper thread, so the static service exists and messageHandler has a looper, and
 * init must supply callback before any request. Results live in activateResult, smsCodeResult and
 * the static registerResult.
 */
package com.vellerio.sns.ui.index.business;

import android.app.Activity;
import android.os.Handler;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.remote.UserApi;
import com.vellerio.sns.service.remote.UserApiImpl;

public final class RegisterManager {
	/**
	 * This constructor is public, so separate instances can exist. They share the static service
	 * and registerResult, but each has its own messageHandler and callback.
	 */
	public RegisterManager() {
		messageHandler = new RegisterResultHandler(this);
		activateResult = null;
		smsCodeResult = null;
	}

	/**
	 * The first call creates the static service and an empty registerResult. The handler binds to
	 * the calling thread's looper.
	 */
	public final static synchronized RegisterManager getInstance() {
		if (instance == null) {
			instance = new RegisterManager();
			service = new UserApiImpl();
			registerResult = new ResultReturn();
		}
		return instance;
	}

	/**
	 * After getInstance this is never null, because only getInstance and a non-null 57 reply
	 * assign it.
	 */
	public final static ResultReturn getRegisterResult() {
		return registerResult;
	}

	/**
	 * Must run before any fetch or submit call, because they all send on callback.
	 */
	public final void init(Activity activity, Handler handler) {
		this.activity = activity;
		callback = handler;
	}

	/**
	 * Each request sends 0 first, and RegisterResultHandler sends 1 on every reply.
	 */
	public final void requestSmsCode(String mobile) {
		callback.sendMessage(callback.obtainMessage(0));
		(new Thread(new SmsCodeTask(this, mobile))).start();
	}

	public final void activateMobile(String mobile, String email) {
		callback.sendMessage(callback.obtainMessage(0));
		(new Thread(new ActivateMobileTask(this, mobile, email))).start();
	}

	public final void register(String email, String uname, String password) {
		callback.sendMessage(callback.obtainMessage(0));
		(new Thread(new RegisterTask(this, email, uname, password))).start();
	}

	/**
	 * All seven strings pass unchanged to RegisterThirdTask. A non-null reply, code 57, replaces
	 * the shared registerResult and sends 58.
	 */
	public final void registerThird(String email, String uname, String password,
			String typeUid, String type, String oauthToken, String oauthTokenSecret) {
		callback.sendMessage(callback.obtainMessage(0));
		(new Thread(new RegisterThirdTask(this, email, uname, password, typeUid, type,
				oauthToken, oauthTokenSecret))).start();
	}

	/**
	 * Null until a non-null 230 reply arrives. A null reply keeps the previous value.
	 */
	public final ResultReturn getActivateResult() {
		return activateResult;
	}

	public final ResultReturn getSmsCodeResult() {
		return smsCodeResult;
	}

	private static RegisterManager instance;
	static ResultReturn registerResult;
	ResultReturn activateResult = null;
	ResultReturn smsCodeResult = null;
	private Activity activity;
	Handler callback;
	Handler messageHandler;
	static UserApi service;
}
