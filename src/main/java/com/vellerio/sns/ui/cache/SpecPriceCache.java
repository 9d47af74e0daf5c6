/*
 * Process-wide holder for one chosen spec id and unit price, kept in static fields. getInstance
 * sets both to empty strings only on its first call, and setSpec overwrites them later.
 */
package com.vellerio.sns.ui.cache;

/**
 * 
 *  所选商品规格缓存
 *
 */
public final class SpecPriceCache {
	//单例实体
	private static SpecPriceCache instance;
	//规格id
	private static String specId;
	//规格单价
	private static String price;
	
	/**
	 * specId and price stay null until this first call. setSpec stores whatever it is passed,
	 * null included.
	 */
	public static synchronized SpecPriceCache getInstance() {
		if (instance == null) {
			instance = new SpecPriceCache();
			//初始化
			specId = "";
			price = "";
		}
		return instance;
	}
	
	/**
	 * Static and unsynchronized, so it works without getInstance. The two fields are written one
	 * after the other, not as a single step.
	 */
	public static void setSpec(String specId, String price) {
		SpecPriceCache.specId = specId;
		SpecPriceCache.price = price;
	}

	public static String getSpecId() {
		return specId;
	}

	public static String getPrice() {
		return price;
	}

}
