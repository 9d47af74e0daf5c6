/*
 * Worker-thread job that fetches a list through getAtMeList and posts it as 59 to the owner's
 * worker handler, where a non-null list replaces WebBusiness.models. A ServiceException posts 4
 * with no list.
 */
package com.vellerio.sns.ui.more.business;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class WebQueryTask implements Runnable {

	final WebBusiness	owner;
	
	private final String uid;
	private final String sinceId;
	private final String maxId;

	WebQueryTask(WebBusiness owner,String uid,String sinceId,String maxId) {
		this.owner = owner;
		this.uid = uid;
		this.sinceId = sinceId;
		this.maxId   = maxId;
	}

	@Override
	public final void run() {
		try {
			// uid, sinceId and maxId go to the service unchanged, as strings.
			List<WebModel> models = WebBusiness.service.getAtMeList(uid, sinceId, maxId);
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(59, models));
		} catch (ServiceException e) {
			owner.workerHandler.sendMessage(owner.workerHandler.obtainMessage(4));
		}
	}
}
