/*
 * Receives WebModelLoadTask results and merges them into the static TradeWebDataManager.webModels
 * before telling the manager's UI handler what to display. Message 4 is forwarded as it is.
 * Message 158 sends 159 when nothing has been loaded at all, 179 when an empty page arrives after
 * earlier data, and 160 after new posts are stored.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.WebModel;

import java.util.List;

final class TradeWebDataHandler extends Handler {
	private final TradeWebDataManager manager;

	TradeWebDataHandler(TradeWebDataManager manager) {
		this.manager = manager;
	}

	public void handleMessage(Message msg) {
		// This is sent before the switch for every message, so the progress dialog is closed
		// before the result message is posted.
		this.manager.handler.sendMessage(this.manager.handler.obtainMessage(1));
		List<WebModel> webModelList;
		switch (msg.what) {
		case 4:
			this.manager.handler.sendMessage(this.manager.handler.obtainMessage(4));
			break;
		case 158:
			webModelList = (List<WebModel>) msg.obj;
			// A null or empty page leaves the stored list unchanged. TradeWebHandler's switch has
			// no case for 179, so an empty page after earlier data changes nothing on screen.
			if ((webModelList == null) || (webModelList.size() == 0)) {
				if (TradeWebDataManager.webModels == null || TradeWebDataManager.webModels.size() == 0) {
					this.manager.handler.sendMessage(this.manager.handler
							.obtainMessage(159));
				} else {
					this.manager.handler.sendMessage(this.manager.handler.obtainMessage(179));
				}
			} else {
				// An empty store takes the received list object itself, and later pages are
				// appended to it. For example, 10 stored posts plus a page of 5 leaves 15,
				// followed by message 160.
				if ((TradeWebDataManager.webModels == null) || (TradeWebDataManager.webModels.size() == 0)) {
					TradeWebDataManager.webModels = webModelList;
				} else {
					TradeWebDataManager.webModels.addAll(webModelList);
				}
				this.manager.handler.sendMessage(this.manager.handler
						.obtainMessage(160));
			}
			break;
		}
		super.handleMessage(msg);
	}
}
