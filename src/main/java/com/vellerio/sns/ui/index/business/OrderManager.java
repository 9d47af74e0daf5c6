package com.vellerio.sns.ui.index.business;

import android.app.Activity;
import android.os.Handler;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.remote.UserApi;
import com.vellerio.sns.service.remote.UserApiImpl;

public final class OrderManager {
	public OrderManager() {
		messageHandler = new OrderHandler(this);
		secondResult = null;
		firstResult = null;
	}

	/**
	 * The first call creates the static service and an empty cachedResult. The handler binds to
	 * the calling thread's looper.
	 */
	public final static synchronized OrderManager getInstance() {
		if (instance == null) {
			instance = new OrderManager();
			service = new UserApiImpl();
			cachedResult = new ResultReturn();
		}
		return instance;
	}

	/**
	 * After getInstance this is never null, because only getInstance and a non-null 57 reply
	 * assign it.
	 */
	public final static ResultReturn getCachedResult() {
		return cachedResult;
	}

	/**
	 * Must run before any fetch or submit call, because they all send on callback.
	 */
	public final void init(Activity activity, Handler handler) {
		this.activity = activity;
		callback = handler;
	}

	/**
	 * Each request sends 0 first, and OrderHandler sends 1 on every reply.
	 */
	public final void fetchFirstResult(String arg) {
		callback.sendMessage(callback.obtainMessage(0));
		(new Thread(new FetchOrderTask(this, arg))).start();
	}

	public final void fetchByPair(String arg1, String arg2) {
		callback.sendMessage(callback.obtainMessage(0));
		(new Thread(new OrderActionTask(this, arg1, arg2))).start();
	}

	public final void fetchByTriple(String arg1, String arg2, String arg3) {
		callback.sendMessage(callback.obtainMessage(0));
		(new Thread(new SubmitOrderTask(this, arg1, arg2, arg3))).start();
	}

	public final void submitFull(String arg1, String arg2, String arg3,
			String arg4, String orderId, String zylx, String registerId) {
		callback.sendMessage(callback.obtainMessage(0));
		(new Thread(new SubmitFullTask(this, arg1, arg2, arg3, arg4, orderId,
				zylx, registerId))).start();
	}

	/**
	 * Null until a non-null 230 reply arrives. A null reply keeps the previous value.
	 */
	public final ResultReturn getSecondResult() {
		return secondResult;
	}

	public final ResultReturn getFirstResult() {
		return firstResult;
	}

	private static OrderManager instance;
	static ResultReturn cachedResult;
	ResultReturn secondResult = null;
	ResultReturn firstResult = null;
	private Activity activity;
	Handler callback;
	Handler messageHandler;
	static UserApi service;
}
