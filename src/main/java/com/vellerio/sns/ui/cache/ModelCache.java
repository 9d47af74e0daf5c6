/*
 * Holds shared UI models in static fields: a commodity model and a backup slot, a goods model, one
 * goods detail and a list of goods details. getInstance must run before the getters are used,
 * because its first call creates empty defaults, and it overwrites anything a setter stored
 * earlier. Setters swap references directly, except setGoodsDetails, which keeps the previous list
 * when handed null or an empty one.
 */
package com.vellerio.sns.ui.cache;

import com.vellerio.sns.model.CommodityModel;
import com.vellerio.sns.model.Goods;
import com.vellerio.sns.model.GoodsDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *  model缓存
 *
 */
public final class ModelCache {
	//单例实体
	private static ModelCache instance;
	//商品分类model
	private static CommodityModel commodity;
	private static CommodityModel commodityBackup;
	//商品model
	private static Goods goods;
	//商品详情model
	private static GoodsDetail goodsDetail;
	private static List<GoodsDetail> goodsDetails;

	/**
	 * 获取单例实体，首次调用时初始化各model
	 */
	public static synchronized ModelCache getInstance() {
		// Only the first call builds the defaults; later calls return the same instance and leave
		// values set since then untouched.
		if (instance == null) {
			instance = new ModelCache();
			//商品分类model
			commodity = new CommodityModel();
			commodityBackup = new CommodityModel();
			//商品model
			goods = new Goods();
			//商品详情model
			goodsDetail = new GoodsDetail();
			//多个商品详情
			goodsDetails = new ArrayList<GoodsDetail>();
		}
		return instance;
	}

	public static void setCommodity(CommodityModel commodity) {
		ModelCache.commodity = commodity;
	}
	public static void setGoodsDetail(GoodsDetail goodsDetail) {
		ModelCache.goodsDetail = goodsDetail;
	}
	public static void setGoodsDetails(List<GoodsDetail> goodsDetails) {
		if (goodsDetails != null) {
			if (goodsDetails.size() != 0) {
				ModelCache.goodsDetails = goodsDetails;
			}
		}
	}
	public static CommodityModel getCommodity() {
		return commodity;
	}
	public static void setCommodityBackup(CommodityModel commodityBackup) {
		ModelCache.commodityBackup = commodityBackup;
	}
	public static CommodityModel getCommodityBackup() {
		return commodityBackup;
	}
	public static Goods getGoods() {
		return goods;
	}
	public static GoodsDetail getGoodsDetail() {
		return goodsDetail;
	}
	public static List<GoodsDetail> getGoodsDetails() {
		return goodsDetails;
	}
}
