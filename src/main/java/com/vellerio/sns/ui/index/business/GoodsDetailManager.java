/*
 * Singleton that starts goods list loads on new threads and holds their results in static fields
 * that GoodsDetailHandler updates. These are goodsList, the latest page newGoods, and lastId, the
 * id of the last loaded item. Both load methods send what 0 to the callback first, so setHandler
 * must run before them.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;

import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.service.remote.CommodityApi;
import com.vellerio.sns.service.remote.GoodsApiImpl;

import java.util.ArrayList;
import java.util.List;

public final class GoodsDetailManager {

	static CommodityApi service;
	static List<GoodsDetail> goodsList;
	static List<GoodsDetail> newGoods;
	static String lastId;
	
	Handler callback;
	/**
	 * Created on the thread that first calls getInstance and bound to that thread's Looper.
	 */
	Handler internalHandler = new GoodsDetailHandler(this);
	
	private static GoodsDetailManager instance;
	public static synchronized GoodsDetailManager getInstance() {
		if (null == instance) {
			instance = new GoodsDetailManager();
			service = new GoodsApiImpl();
			goodsList = new ArrayList<GoodsDetail>();
			newGoods = new ArrayList<GoodsDetail>();
			lastId = "";
		}
		return instance;
	}
	
	public static String getLastId() {
		return lastId;
	}
	
	public static List<GoodsDetail> getGoodsList() {
		return goodsList;
	}
	
	/**
	 * Empties the shared list in place, so a reference returned earlier by getGoodsList sees it
	 * empty too; lastId is left as it was.
	 */
	public static void clearGoodsList() {
		if (null == goodsList || goodsList.size() == 0 ) return ;
		goodsList.clear();
	}
	
	/**
	 * 注册UI线程的消息处理器，后续所有的消息都会转发Manager所在的线程
	 * @param callback
	 */
	public final void setHandler(Handler callback) {
		this.callback = callback;
	}
	
	public final void loadGoods(String categoryId, String stid) {
		callback.sendMessage(callback.obtainMessage(0));
		new Thread(new GoodsListLoadTask(this,categoryId,stid)).start();
	}

	/**
	 * 加载商品列表数据（分页支持）
	 * @param categoryId 分类ID
	 * @param stid 小类ID，可选参数
	 * @param sinceId 上一页最后一项的ID，可选
	 */
	public final void loadGoodsPage(String categoryId, String stid, String sinceId, String maxId) {
		callback.sendMessage(callback.obtainMessage(0));
		new Thread(new GoodsDetailLoadTask(this,categoryId, stid, sinceId, maxId)).start();
	}
}
