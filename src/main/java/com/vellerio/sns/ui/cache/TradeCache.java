/*
 * Holds trade models in static fields: a first-level model, a second-level model and a trade
 * group. The first getInstance call fills all three with empty instances. Setters should therefore
 * run after it, or their values are replaced.
 */
package com.vellerio.sns.ui.cache;

import com.vellerio.sns.model.TradeGroup;
import com.vellerio.sns.model.TradeOneModel;
import com.vellerio.sns.model.TradeTwoModel;

/**
 * 交易model缓存
 *
 */
public final class TradeCache {
	//单例实体
	private static TradeCache instance;
	//行业model
	private static TradeOneModel tradeOne;
	private static TradeTwoModel tradeTwo;
	private static TradeGroup tradeGroup;

	public static synchronized TradeCache getInstance() {
		// Later calls return the same instance and keep whatever the setters stored.
		if (instance == null) {
			instance = new TradeCache();

			tradeOne = new TradeOneModel();
			tradeTwo = new TradeTwoModel();
			tradeGroup = new TradeGroup();
		}
		return instance;
	}

	public static void setTradeGroup(TradeGroup tradeGroup) {
		TradeCache.tradeGroup = tradeGroup;
	}

	public static void setTradeOne(TradeOneModel tradeOne) {
		TradeCache.tradeOne = tradeOne;
	}

	public static void setTradeTwo(TradeTwoModel tradeTwo) {
		TradeCache.tradeTwo = tradeTwo;
	}

	public static TradeOneModel getTradeOne() {
		return tradeOne;
	}

	public static TradeGroup getTradeGroup() {
		return tradeGroup;
	}
}
