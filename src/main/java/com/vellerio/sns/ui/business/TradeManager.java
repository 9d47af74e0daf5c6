/*
 * Singleton that starts trade data loads and keeps their results. Each load method sends 0 to
 * callbackHandler and then starts a new thread running a load task. The task posts its result to
 * internalHandler, a TradeHandler, which stores the list in the static fields and passes codes on
 * to callbackHandler. setHandler must be called before any load.
 */
package com.vellerio.sns.ui.business;

import android.os.Handler;

import com.vellerio.sns.model.TradeGroup;
import com.vellerio.sns.model.TradeOneModel;
import com.vellerio.sns.model.TradeTwoModel;
import com.vellerio.sns.service.remote.GroupApi;
import com.vellerio.sns.service.remote.GroupApiImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业数据管理类
 */
public final class TradeManager {
	

	private static TradeManager instance;
	Handler  callbackHandler;
	/**
	 * Handler() binds to the looper of the thread that constructs the manager, so getInstance must
	 * first run on a thread that has a looper, such as the UI thread.
	 */
	Handler  internalHandler = new TradeHandler(this);
	
	static GroupApi tradeService;
	
	
	static List<TradeOneModel> tradeOnes;
	static List<TradeTwoModel> tradeTwos;
	static List<TradeGroup>  tradeGroups; 

	 
	/**
	 * The service and the empty lists are created only on the first call, so the getters return
	 * empty lists rather than null once this has run.
	 */
	public static synchronized TradeManager getInstance() {
		if (instance == null) {
			instance = new TradeManager();
			tradeService = new GroupApiImpl();
			tradeOnes = new ArrayList<TradeOneModel>();
			tradeGroups = new ArrayList<TradeGroup>();
		}
		return instance;
	}
	
	
	public static List<TradeOneModel> getTradeOnes() {
		return tradeOnes;
	}
	public static List<TradeGroup> getTradeGroups() {
		return tradeGroups;
	}
	public final void setHandler(Handler handler){
		this.callbackHandler = handler;
	}
	
	//加载行业分组
	public final void loadTradeGroups(String modelId, String groupId) {
		callbackHandler.sendMessage(callbackHandler.obtainMessage(0));
		new Thread(new TradeGroupLoadTask(this,modelId, groupId)).start();
	}
	
	//加载一级行业
	public final void loadTradeOnes(){
		callbackHandler.sendMessage(callbackHandler.obtainMessage(0));
		new Thread(new TradeOneLoadTask(this)).start();
	}

	
	
	
	
}
