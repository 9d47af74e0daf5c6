/*
 * Turns goods-loading results into replies on GoodsDetailManager's callback and keeps the
 * manager's static list, latest page and last id in step. What 25 appends a page to goodsList,
 * while what 36 replaces the list. Both publish the list to ModelCache and record the id of its
 * last item for the next page request.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.ui.cache.ModelCache;

import java.util.List;

final class GoodsDetailHandler extends Handler {

	final GoodsDetailManager manager;
	
	GoodsDetailHandler(GoodsDetailManager manager){
		this.manager = manager;
	}
	
	@SuppressWarnings({ "unchecked" })
	@Override
	public void handleMessage(Message message) {
		manager.callback.sendMessage(manager.callback.obtainMessage(1));
		switch (message.what) {

		case 4:
			manager.callback.sendMessage(manager.callback.obtainMessage(message.what)); // 未知异常
			break;
		case 25:
			List<GoodsDetail> tempList = (List<GoodsDetail>) message.obj;
			// A null or empty page replies 26 and leaves goodsList, newGoods and lastId unchanged.
			if (null == tempList || tempList.size() == 0) {
				manager.callback.sendMessage(manager.callback.obtainMessage(26)); 
			} else {
				manager.newGoods = tempList;
				if(manager.goodsList == null || manager.goodsList.size() == 0) {
					// With a null or empty current list, the page list object itself becomes
					// goodsList, so later pages are appended to that object.
					manager.goodsList = tempList;
				} else {
					for( GoodsDetail detail : tempList ) {
						manager.goodsList.add(detail);
					}
				}
				ModelCache.getInstance().setGoodsDetails(manager.goodsList);
				// For example, 10 existing items plus 5 new ones give lastIndex 14.
				int lastIndex = manager.goodsList.size() - 1;
				manager.lastId =  manager.goodsList.get(lastIndex).getId();
				manager.callback.sendMessage(manager.callback.obtainMessage(27)); 
			}
			break;
		case 36:
			List<GoodsDetail> list = (List<GoodsDetail>) message.obj;
			// A null or empty result replies 37 and keeps the previous list and lastId.
			if(null == list || list.size() == 0) {
				manager.callback.sendMessage(manager.callback.obtainMessage(37));
			} else {
				manager.goodsList = list;
				ModelCache.getInstance().setGoodsDetails(manager.goodsList);
				manager.newGoods = manager.goodsList;
				manager.lastId = list.get(list.size() - 1).getId();
				manager.callback.sendMessage(manager.callback.obtainMessage(38));
			}
			break;
		}
		super.handleMessage(message);
	}
}
