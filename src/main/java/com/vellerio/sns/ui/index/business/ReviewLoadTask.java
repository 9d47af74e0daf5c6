/*
 * Runnable started by ReviewManager.loadReviews on a new thread. It fetches the reviews of one
 * weibo between startId and endId through the static ReviewManager.service. It posts the list as
 * message 18 to resultHandler, or message 4 on ServiceException, and leaves ReviewHandler to act
 * on the result.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ReviewModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class ReviewLoadTask implements Runnable {
	private final String weiboId;
	private final String startId;
	private final String endId;
	final ReviewManager manager;

	ReviewLoadTask(ReviewManager manager, String weiboId, String startId, String endId) {
		this.manager = manager;
		this.weiboId = weiboId;
		this.startId = startId;
		this.endId = endId;
	}

	public void run() {
		try {
			List<ReviewModel> reviewList = ReviewManager.service.getReviews(this.weiboId, this.startId, this.endId);
			this.manager.resultHandler.sendMessage(this.manager.resultHandler.obtainMessage(18, reviewList));
		} catch (ServiceException e) {
			this.manager.resultHandler.sendMessage(this.manager.resultHandler.obtainMessage(4));
		}
	}
}
