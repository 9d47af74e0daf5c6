/*
 * Runs replies from SocialActionManager's worker tasks on the Looper of the thread that created
 * the manager. It sends 1 to uiHandler for every message before dispatching it.
 */
package com.vellerio.sns.ui.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.ResultReturn;

final class ActionHandler extends Handler {
	final SocialActionManager manager;
	ActionHandler(SocialActionManager manager) {
		this.manager = manager;
	}
	@Override
	public void handleMessage(Message msg) {
		manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(1));
		// 4 is forwarded unchanged. 91, 100 and 94 carry a ResultReturn, possibly null, for the
		// matching handle method.
		switch (msg.what) {
		case 4:
			manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(4));
			break;
		case 91:
			final ResultReturn favoriteResult = (ResultReturn) msg.obj;
			manager.handleFavoriteResult(favoriteResult);
			break;
		case 100:
			final ResultReturn commentResult = (ResultReturn) msg.obj;
			manager.handleCommentResult(commentResult);
			break;
		case 94:
			final ResultReturn transpondResult = (ResultReturn) msg.obj;
			manager.handleTranspondResult(transpondResult);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
