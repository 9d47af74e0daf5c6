/*
 * Worker-thread job that passes the keyword to searchWebs and posts the list, null or not, as 81
 * to the owner's worker handler, or 4 on ServiceException.
 */
package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class WebFetchTask implements Runnable {

	final WebBusiness	owner;
	
	private final String keyword;

	WebFetchTask(WebBusiness owner,String keyword) {
		this.owner = owner;
		this.keyword = keyword;
	}

	@Override
	public final void run() {
		try {
			List<WebModel> models = WebBusiness.service.searchWebs(keyword);
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(81, models));
		} catch (ServiceException e) {
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(4));
		}
	}
}
