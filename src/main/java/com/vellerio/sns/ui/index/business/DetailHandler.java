/*
 * Receives results for a TradeDataManager and forwards each one, by message code, to the matching
 * manager method, casting the payload to that method's type. Before the dispatch, every message
 * sends code 1 to the manager's own handler, and code 4 is relayed on unchanged.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.model.ResultReturn;

import java.util.List;

final class DetailHandler extends Handler {
	DetailHandler(TradeDataManager manager) {
		this.owner = manager;
	}

	@Override
	public void handleMessage(Message message) {
		// Sent for every message, including codes that no case below handles.
		owner.handler.sendMessage(owner.handler.obtainMessage(1));
		switch (message.what) {
		case 147:
			owner.onGoodsDetailLoaded((GoodsDetail) message.obj);
			break;

		case 182:
			owner.onPosterUrlLoaded((String) message.obj);
			break;

		case 151:
			// The element type is not checked here, and onAdreviewsLoaded receives a raw List.
			@SuppressWarnings("unchecked")
			List list = (List) message.obj;
			owner.onAdreviewsLoaded(list);
			break;

		case 155:
			owner.onResultLoaded((ResultReturn) message.obj);
			break;

		case 161:
			ResultReturn result = (ResultReturn) message.obj;
			owner.handleResult(result);
			break;

		// Code 4 carries no payload and is passed on as a fresh code-4 message.
		case 4:
			owner.handler.sendMessage(owner.handler
					.obtainMessage(4));
			break;
		}

		super.handleMessage(message);
	}

	final TradeDataManager owner;
}
