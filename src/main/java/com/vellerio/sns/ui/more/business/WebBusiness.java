/*
 * Singleton that runs web lookups on new threads and keeps the latest results in static lists.
 * loadModels runs WebFetchTask and queryModels runs WebQueryTask, and both post 0 to the UI
 * handler first. Each task replies to workerHandler, where WebHandler stores the list and posts a
 * code to the handler given to setHandler.
 */
package com.vellerio.sns.ui.more.business;

import android.os.Handler;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.message.MessageClient;
import com.vellerio.sns.service.message.MessageService;

import java.util.ArrayList;
import java.util.List;

public final class WebBusiness {
	
	private static WebBusiness instance;
	static MessageService service;
	
	static List<WebModel> models;
	static List<WebModel> searchModels;
	
	private static String keyword;
	
	/**
	 * Bound as an android Handler to the thread that first calls getInstance, so replies are
	 * handled on that thread.
	 */
	Handler workerHandler = new WebHandler(this);
	Handler handler;
	
	public static List<WebModel> getModels() {
		return models;
	}
	
	public static List<WebModel> getSearchModels() {
		return searchModels;
	}

	/**
	 * The service and both lists exist only after the first call. Until then, getModels and
	 * getSearchModels return null.
	 */
	public synchronized static WebBusiness getInstance() {
		if (instance == null) {
			instance = new WebBusiness();
			service = new MessageClient();
			models = new ArrayList<WebModel>();
			searchModels = new ArrayList<WebModel>();
			keyword = "";
		}
		return instance;
	}
	
	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	public final void loadModels(String keyword) {
		handler.sendMessage(handler.obtainMessage(0));
		Thread fetchThread = new Thread(new WebFetchTask(this,keyword));
		fetchThread.start();
	}
	
	public final void queryModels(String uid,String sinceId,String maxId) {
		handler.sendMessage(handler.obtainMessage(0));
		Thread fetchThread = new Thread(new WebQueryTask(this,uid,sinceId,maxId));
		fetchThread.start();
	}

	
}
