package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.Adreview;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

/**
 * 加载商品评论Runnable
 */
final class AdreviewLoadTask implements Runnable {

	private final String id;
	private final String typeName;
	private final String typeValue;
	final TradeDataManager owner;

	/**
	 * id comes last, both in this constructor and in the service call.
	 */
	AdreviewLoadTask(TradeDataManager owner, String typeName, String typeValue, String id) {
		this.owner = owner;
		this.typeName = typeName;
		this.typeValue = typeValue;
		this.id = id;
	}

	/**
	 * 加载商品评论方法
	 */
	public void run() {
		try {
			List<Adreview> adreviews = TradeDataManager.service.commentsGoods(typeName, typeValue, id);
			// Code 151 carries the comment list. A ServiceException sends 4 instead.
			this.owner.callbackHandler.sendMessage(this.owner.callbackHandler.obtainMessage(151, adreviews));
		} catch (ServiceException e) {
			this.owner.callbackHandler.sendMessage(this.owner.callbackHandler.obtainMessage(4));
		}
	}

}
