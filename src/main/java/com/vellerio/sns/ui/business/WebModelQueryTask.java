/*
 * Worker started by WebModelManager.loadWebModels. It passes the id and an empty string to
 * getPublicSquare and sends the list to webModelHandler as 17, or 4 on ServiceException.
 */
package com.vellerio.sns.ui.business;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class WebModelQueryTask implements Runnable {
	private final String weiboId;
	final WebModelManager manager;
	WebModelQueryTask(WebModelManager manager, String weiboId) {
		this.manager = manager;
		this.weiboId = weiboId;
	}
	@Override
	public void run() {
		try {
			final List<WebModel> webModels = manager.service.getPublicSquare(weiboId, "");
			manager.webModelHandler.sendMessage(manager.webModelHandler.obtainMessage(17, webModels));
		} catch (ServiceException e) {
			manager.webModelHandler.sendMessage(manager.webModelHandler.obtainMessage(4));
		}
	}
}
