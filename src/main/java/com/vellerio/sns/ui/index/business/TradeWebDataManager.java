/*
 * Singleton that loads forum posts and keeps every page loaded so far in the static webModels
 * list. After setHandler, loadWebModels posts message 0 and runs a WebModelLoadTask on a new
 * thread. The task's result goes to resultHandler, a TradeWebDataHandler, which merges the page
 * and notifies the UI handler.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.remote.GroupApi;
import com.vellerio.sns.service.remote.GroupApiImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易论坛页数据管理者
 */
public final class TradeWebDataManager {
	static GroupApi service;
	private static TradeWebDataManager instance;
	Handler resultHandler;
	Handler handler;
	static List<WebModel> webModels;

	public TradeWebDataManager() {
		resultHandler = new TradeWebDataHandler(this);
	}

	/**
	 * service and webModels are static and are set only on the first call, so getInstance must run
	 * before loadWebModels or getWebModels.
	 */
	public synchronized static TradeWebDataManager getInstance() {
		if (instance == null) {
			instance = new TradeWebDataManager();
			service = new GroupApiImpl();
			webModels = new ArrayList<WebModel>();
		}
		return instance;
	}

	public static List<WebModel> getWebModels() {
		return webModels;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Uses the UI handler at once, so setHandler must come first. Each call starts its own thread,
	 * and results are merged in the order they arrive.
	 */
	public void loadWebModels(String uid, String token) {
		handler.sendMessage(handler.obtainMessage(0));
		new Thread(new WebModelLoadTask(this, uid, token)).start();
	}

}
