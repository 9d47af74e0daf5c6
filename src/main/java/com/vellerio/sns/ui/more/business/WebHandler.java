/*
 * Stores web results on the Looper thread of WebBusiness, after sending 1 to the UI handler for
 * every message. A null list never overwrites the stored one; it posts 60 or 82 in place of 61 or
 * 83.
 */
package com.vellerio.sns.ui.more.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.WebModel;

import java.util.List;

final class WebHandler extends Handler {

	final WebBusiness owner;

	WebHandler(WebBusiness owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		owner.handler.sendMessage(owner.handler.obtainMessage(1));
		switch (msg.what) {
		case 4:
			owner.handler.sendMessage(owner.handler.obtainMessage(4));
			break;

		case 59:
			// Reply from WebQueryTask. A non-null list replaces models wholesale, even when it is
			// empty.
			List<WebModel> atMeModels = (List<WebModel>) msg.obj;
			if (atMeModels == null) {
				owner.handler.sendMessage(owner.handler.obtainMessage(60));
			} else {
				WebBusiness.models = atMeModels;
				owner.handler.sendMessage(owner.handler.obtainMessage(61));
			}
			break;
			
		// Reply from WebFetchTask. It fills searchModels, not models.
		case 81:
			List<WebModel> models = (List<WebModel>) msg.obj;
			if (models == null) {
				owner.handler.sendMessage(owner.handler.obtainMessage(82));
			} else {
				WebBusiness.searchModels = models;
				owner.handler.sendMessage(owner.handler.obtainMessage(83));
			}
			break;
		}
		super.handleMessage(msg);
	}


}
