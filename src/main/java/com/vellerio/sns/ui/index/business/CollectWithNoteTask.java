package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;

/**
 * Works like CollectTask but also sends the note. It replies 64 with the result, which may be
 * null, or 4 on ServiceException.
 */
final class CollectWithNoteTask implements Runnable {
	CollectWithNoteTask(CollectManager manager, String id, String msg) {
		this.owner = manager;
		this.goodsId = id;
		this.note = msg;
	}

	public final void run() {
		try {
			UserManager.getInstance();
			// Read at run time. Any other exception ends the thread with no reply.
			String uid = UserManager.getUser().getUid();
			ResultReturn result = CollectManager.service.uploadWeibo(uid, goodsId,
					"2", "1", note);
			owner.messageHandler.sendMessage(owner.messageHandler.obtainMessage(
					64, result));
		} catch (ServiceException ex) {
			owner.messageHandler.sendMessage(owner.messageHandler
					.obtainMessage(4));
		}
	}

	private final String goodsId;
	private final String note;
	final CollectManager owner;
}
