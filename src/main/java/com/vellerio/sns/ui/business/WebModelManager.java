/*
 * Singleton that loads the feed on worker threads and keeps the merged result in static fields
 * shared with WebModelHandler. Each load method starts one Runnable on a new thread, and its reply
 * goes to webModelHandler, which merges it into pageModels and feedModels, updates firstWeiboId
 * and lastWeiboId and notifies uiHandler. init must run before any load, because every path posts
 * to uiHandler.
 */
package com.vellerio.sns.ui.business;

import android.app.Activity;
import android.os.Handler;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.remote.WebApi;
import com.vellerio.sns.service.remote.WebApiImpl;

import java.util.ArrayList;
import java.util.List;

public final class WebModelManager {

	private static WebModelManager instance;

	String shareId = "";

	private Activity activity;

	/**
	 * Created with the instance, so it binds to the Looper of the thread that first calls
	 * getInstance, which must have one.
	 */
	Handler webModelHandler = new WebModelHandler(this);

	Handler uiHandler;

	static WebApi service;

	static List<WebModel> feedModels;

	static List<WebModel> pageModels;

	static String firstWeiboId;

	static String lastWeiboId;

	private static WebModel placeholderModel;

	/**
	 * These three are public and mutable, and WebModelHandler compares them to decide which merge
	 * steps run.
	 */
	public static int TYPE_NONE = 0;
	public static int TYPE_LATEST = 0;
	public static int TYPE_MORE = 1;

	public synchronized static WebModelManager getInstance() {
		if (instance == null) {
			instance = new WebModelManager();
			service = new WebApiImpl();
			feedModels = new ArrayList<WebModel>();
			pageModels = new ArrayList<WebModel>();
			placeholderModel = new WebModel();
			firstWeiboId = "";
			lastWeiboId = "";
		}
		return instance;
	}

	public static List<WebModel> getPageModels() {
		return pageModels;
	}

	public static String getFirstWeiboId() {
		return firstWeiboId;
	}

	public static String getLastWeiboId() {
		return lastWeiboId;
	}

	public void init(Activity activity, Handler uiHandler) {
		this.activity = activity;
		this.uiHandler = uiHandler;
	}

	/**
	 * Only this and loadShareId send 0 first. The handler still sends 1 for every
	 * reply.
	 */
	public void loadWebModels(String weiboId) {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		new Thread(new WebModelQueryTask(this, weiboId)).start();
	}
	
	public void loadWebModelsAfter(String startId, String endId) {
		new Thread(new PagedListLoadTask(this, startId, endId)).start();
	}
	
	public void loadWebModelsPage(String startId, String endId) {
		new Thread(new ListLoadTask(this, startId, endId)).start();
	}

	public void loadShareId(String weiboId) {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		new Thread(new ShareIdLoadTask(this, weiboId)).start();
	}

	/**
	 * Holds the last non-empty id delivered to the handler as 169, or "" before any.
	 */
	public String getShareId() {
		return shareId;
	}

}
