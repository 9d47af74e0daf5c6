package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

/**
 * Runs getAtMeList off the UI thread. The list posts as 59, and a ServiceException posts 4.
 */
final class WebQueryTask implements Runnable {

	final WebBusiness	owner;
	
	private final String start;
	private final String count;
	private final String type;

	WebQueryTask(WebBusiness s,String start,String count,String type) {
		owner = s;
		this.start = start;
		this.count = count;
		this.type   = type;
	}

	@Override
	public final void run() {
		try {
			// start, count and type go to the service unchanged, as strings.
			List<WebModel> models = WebBusiness.service.getAtMeList(start, count, type);
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(59, models));
		} catch (ServiceException e) {
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(4));
		}
	}
}
