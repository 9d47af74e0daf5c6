/*
 * Singleton that loads commodity lists on worker threads and keeps the latest results in static
 * fields. Each load sends 0 to uiHandler and starts one task, and CommodityHandler receives the
 * reply, stores the list and notifies uiHandler, so init must be called before any load.
 */
package com.vellerio.sns.ui.business;

import android.app.Activity;
import android.os.Handler;

import com.vellerio.sns.model.CommodityModel;
import com.vellerio.sns.service.remote.CommodityApi;
import com.vellerio.sns.service.remote.GoodsApiImpl;

import java.util.ArrayList;
import java.util.List;

public final class CommodityManager {
	
	private static CommodityManager instance;
	
	private Activity activity;

	Handler uiHandler;

	/**
	 * Created with the instance and bound to the Looper of the thread that first calls
	 * getInstance.
	 */
	Handler commodityHandler = new CommodityHandler(this);

	static CommodityApi service;
	
	static List<CommodityModel> commodities;
	
	/**
	 * Null until the first category reply arrives.
	 */
	static List<CommodityModel> moreCommodities;

	public synchronized static CommodityManager getInstance() {
		if (instance == null) {
			instance = new CommodityManager();
			service = new GoodsApiImpl();
			commodities = new ArrayList<CommodityModel>();
		} 
		return instance;
	}
	
	/**
	 * Empty until the first 23 reply with a non-null list replaces it.
	 */
	public static List<CommodityModel> getCommodities() {
		return commodities;
	}
	
	public static List<CommodityModel> getMoreCommodities() {
		return moreCommodities;
	}
	
	public void init(Activity activity, Handler uiHandler) {
		this.activity = activity;
		this.uiHandler = uiHandler;
	}
	
	/**
	 * Sends 0, then calls commoditiesByCategory with the category id. The reply arrives as 39.
	 */
	public void loadCommoditiesByCategory(String categoryId) {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		new Thread(new CommodityQueryTask(this, categoryId)).start();
	}
	
	public void loadCommodities() {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		new Thread(new CommodityListTask(this)).start();
	}

}
