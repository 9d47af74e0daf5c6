/*
 * Runnable started by TradeWebDataManager.loadWebModels on a new thread. It fetches the group
 * weibo list for the given uid and token. It posts the list as message 158 to resultHandler, or
 * message 4 on ServiceException, and leaves merging and display choices to TradeWebDataHandler.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class WebModelLoadTask implements Runnable {
	private final String uid;
	private final String token;
	final TradeWebDataManager manager;

	WebModelLoadTask(TradeWebDataManager manager, String uid, String token) {
		this.manager = manager;
		this.uid = uid;
		this.token = token;
	}

	public void run() {
		try {
			List<WebModel> webModelList = TradeWebDataManager.service.groupWeiboList(this.uid, this.token);
			this.manager.resultHandler.sendMessage(this.manager.resultHandler.obtainMessage(
					158, webModelList));
		} catch (ServiceException e) {
			this.manager.resultHandler.sendMessage(this.manager.resultHandler
					.obtainMessage(4));
		}
	}
}
