package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ReviewModel;
import com.vellerio.sns.service.exception.ServiceException;

import java.util.List;

final class ReviewLoadTask implements Runnable {
	private final String typeName;
	private final String typeValue;
	private final String page;
	final ReviewManager manager;

	ReviewLoadTask(ReviewManager manager, String typeName, String typeValue, String page) {
		this.manager = manager;
		this.typeName = typeName;
		this.typeValue = typeValue;
		this.page = page;
	}

	/**
	 * Runs off the main thread. It posts the list as 18, or posts 4 on ServiceException, to
	 * resultHandler.
	 */
	public void run() {
		try {
			List<ReviewModel> reviewList = ReviewManager.service.getReviews(this.typeName, this.typeValue, this.page);
			this.manager.resultHandler.sendMessage(this.manager.resultHandler.obtainMessage(18, reviewList));
		} catch (ServiceException e) {
			this.manager.resultHandler.sendMessage(this.manager.resultHandler.obtainMessage(4));
		}
	}
}
