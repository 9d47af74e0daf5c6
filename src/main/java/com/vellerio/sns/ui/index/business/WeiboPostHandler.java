/*
 * Handler that turns post-task replies into UI effects. 62 and 64 both go to showResult, and 4 is
 * relayed to callback, in every case after 1 has been sent.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.ResultReturn;

/**
 * Receives task replies on the looper WeiboPostManager was created on.
 */
final class WeiboPostHandler extends Handler {
	WeiboPostHandler(WeiboPostManager manager) {
		this.manager = manager;
	}

	public final void handleMessage(Message msg) {
		// This is sent for every message before the switch, even for codes not handled here.
		manager.callback
				.sendMessage(manager.callback.obtainMessage(1));
		switch (msg.what) {
		case 62:
			ResultReturn postResult = (ResultReturn) msg.obj;
			// This runs on the handler's looper, which showResult needs because it shows a Toast.
			// A null obj is handled inside showResult.
			manager.showResult(postResult);
			break;
		case 64:
			ResultReturn imagePostResult = (ResultReturn) msg.obj;
			manager.showResult(imagePostResult);
			break;
		case 4:
			manager.callback.sendMessage(manager.callback
					.obtainMessage(4));
			break;
		}
		super.handleMessage(msg);
	}

	final WeiboPostManager manager;
}
