/*
 * Singleton that starts review loads and holds the last loaded list. A caller sets a UI handler
 * and then calls loadReviews, which posts message 0 and runs a ReviewLoadTask on a new thread. The
 * task's result goes to resultHandler, a ReviewHandler, which stores the list in the static
 * reviews field and notifies the UI handler.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;

import com.vellerio.sns.model.ReviewModel;
import com.vellerio.sns.service.social.ReviewClient;
import com.vellerio.sns.service.social.ReviewService;

import java.util.ArrayList;
import java.util.List;

public final class ReviewManager {
	static ReviewService service;
	Handler resultHandler;
	Handler handler;
	private static ReviewManager instance;
	static List<ReviewModel> reviews;

	public ReviewManager() {
		resultHandler = new ReviewHandler(this);
	}

	/**
	 * service and reviews are static and are assigned only here, on the first call, so getInstance
	 * must run before any load.
	 */
	public synchronized static ReviewManager getInstance() {
		if (instance == null) {
			instance = new ReviewManager();
			service = new ReviewClient();
			reviews = new ArrayList<ReviewModel>();
		}
		return instance;
	}

	public static List<ReviewModel> getReviews() {
		return reviews;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * setHandler must be called first, because the UI handler is used at once to send message 0.
	 */
	public void loadReviews(String weiboId, String startId, String endId) {
		handler.sendMessage(handler.obtainMessage(0));
		new Thread(new ReviewLoadTask(this, weiboId, startId, endId)).start();
	}

}
