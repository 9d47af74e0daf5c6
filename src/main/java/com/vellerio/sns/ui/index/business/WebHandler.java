/*
 * Handles WebManager's background results on the handler's thread. It merges a fetched page into
 * the shared web list, shows a delete result as a toast, and relays codes on to the callback
 * handler. Every message first sends code 1 to the callback, so setCallback must have run before
 * any result arrives.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.PersonalWeb;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.util.ImageUtils;

import java.util.Iterator;
import java.util.List;

final class WebHandler extends Handler {
	WebHandler(WebManager manager) {
		this.manager = manager;
	}

	public final void handleMessage(Message msg) {
		manager.callback
				.sendMessage(manager.callback.obtainMessage(1));
		switch (msg.what) {
		case 21:
			PersonalWeb webPage = (PersonalWeb) msg.obj;
			if (webPage != null) {
				// The stored page is replaced even when its list is empty.
				WebManager.personalWeb = webPage;
				List<WebModel> newData = webPage.getWeibolist();
				if (newData != null && newData.size() != 0) {
					// New items are appended if the shared list already has entries; otherwise the
					// fetched list object itself becomes the shared list. For example, 10 stored
					// items plus 5 fetched gives 15.
					if (WebManager.webList != null && WebManager.webList.size() != 0) {
						Iterator<WebModel> iterator = newData.iterator();
						while (iterator.hasNext()) {
							WebModel webModel = iterator.next();
							WebManager.webList.add(webModel);
						}
					} else {
						WebManager.webList = newData;
					}
				}
				// Code 22 goes out for any non-null page, even one with no items.
				manager.callback.sendMessage(manager.callback
						.obtainMessage(22));
			}
			break;
		case 235:
			ResultReturn deleteWebResult = (ResultReturn) msg.obj;
			if (deleteWebResult != null) {
				ImageUtils.showToast(deleteWebResult.getAlert());
				// The alert toast shows either way, but only the result "Success" triggers code
				// 236.
				if ("Success".equals(deleteWebResult.getResult())) {
					manager.callback.sendMessage(manager.callback
							.obtainMessage(236));
				}
			}
			break;
		case 4:
			manager.callback.sendMessage(manager.callback
					.obtainMessage(4));
			break;

		case 176:
			PersonalWeb personalWeb = (PersonalWeb) msg.obj;
			// The manager decides whether this becomes code 181 or code 177.
			manager.onPersonalWebLoaded(personalWeb);
			break;
		}

		super.handleMessage(msg);
	}

	final WebManager manager;
}
