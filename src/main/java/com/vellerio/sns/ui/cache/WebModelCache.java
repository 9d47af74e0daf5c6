/*
 * Caches a current web model, a backup web model, a list of web models and an initialized flag,
 * all in static fields. The first getInstance call installs an empty model, an empty backup and an
 * empty list, and sets the flag to false. Values set before that call are overwritten. Every
 * setter stores the reference exactly as given, including null.
 */
package com.vellerio.sns.ui.cache;

import com.vellerio.sns.model.WebModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *  model缓存
 *
 */
public final class WebModelCache {
	//单例实体
	private static WebModelCache instance;
	//web model
	private static WebModel webModel;
	private static WebModel webModelBackup;
	private static List<WebModel> webModels;
	private static boolean initialized;

	/**
	 * 获取单例实体，首次调用时初始化缓存
	 */
	public static synchronized WebModelCache getInstance() {
		if (instance == null) {
			instance = new WebModelCache();
			// webModel
			webModel = new WebModel();
			webModels = new ArrayList<WebModel>();
			webModelBackup = new WebModel();
			// The flag starts false and changes only through setInitialized.
			initialized = false;
		}
		return instance;
	}

	public static void setWebModel(WebModel webModel) {
		WebModelCache.webModel = webModel;
	}

	public static void setWebModels(List<WebModel> webModels) {
		WebModelCache.webModels = webModels;
	}

	public static void setInitialized(boolean initialized) {
		WebModelCache.initialized = initialized;
	}

	public static WebModel getWebModel() {
		return webModel;
	}

	public static void setWebModelBackup(WebModel webModelBackup) {
		WebModelCache.webModelBackup = webModelBackup;
	}

	public static List<WebModel> getWebModels() {
		return webModels;
	}

	public static WebModel getWebModelBackup() {
		return webModelBackup;
	}

	public static boolean isInitialized() {
		return initialized;
	}
	
}
