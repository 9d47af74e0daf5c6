package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.ResultReturn;

/**
 * Receives task replies on the looper CollectManager was created on.
 */
final class CollectHandler extends Handler {
	CollectHandler(CollectManager manager) {
		this.manager = manager;
	}

	public final void handleMessage(Message msg) {
		// This is sent for every message before the switch, even for codes not handled here.
		manager.callback
				.sendMessage(manager.callback.obtainMessage(1));
		switch (msg.what) {
		case 62:
			ResultReturn collectResult = (ResultReturn) msg.obj;
			manager.showResult(collectResult);
			break;
		case 64:
			ResultReturn withNoteResult = (ResultReturn) msg.obj;
			manager.showResult(withNoteResult);
			break;
		case 4:
			manager.callback.sendMessage(manager.callback
					.obtainMessage(4));
			break;
		}
		super.handleMessage(msg);
	}

	final CollectManager manager;
}
