/*
 * Receives ReviewLoadTask results and forwards UI messages to the handler set on ReviewManager.
 * Every message first sends message 1; message 4 is passed on as it is. For message 18, a null
 * list sends 20, while a non-null list replaces the static ReviewManager.reviews and sends 19.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.ReviewModel;

import java.util.List;

final class ReviewHandler extends Handler {
	private final ReviewManager manager;

	ReviewHandler(ReviewManager manager) {
		this.manager = manager;
	}

	public void handleMessage(Message msg) {
		this.manager.handler.sendMessage(this.manager.handler.obtainMessage(1));
		List<ReviewModel> reviewList;
		switch (msg.what) {
			case 4:
				this.manager.handler.sendMessage(this.manager.handler.obtainMessage(4));
				break;
	    	case 18:
				// An empty list is not null, so it still replaces the stored reviews and sends 19.
				reviewList = (List<ReviewModel>) msg.obj;
				if(reviewList == null){
					this.manager.handler.sendMessage(this.manager.handler.obtainMessage(20));
				}else{
					ReviewManager.reviews = reviewList;
					this.manager.handler.sendMessage(this.manager.handler.obtainMessage(19));
				}
				break;
		}
		super.handleMessage(msg);
	}
}
