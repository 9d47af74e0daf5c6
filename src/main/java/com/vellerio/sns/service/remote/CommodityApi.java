package com.vellerio.sns.service.remote;

import com.vellerio.sns.model.CommodityModel;
import com.vellerio.sns.model.GoodsDetail;

import java.util.List;

/**
 * Commodity listings; ids and paging values travel as strings.
 */
public interface CommodityApi {
	List<CommodityModel> commodityList();

	List<CommodityModel> commoditiesByCategory(String catId);

	List<GoodsDetail> goodsList(String pid, String stid, String uid,
			String title, String since_id, String max_id);
}
