/*
 * Polls a chat screen from a background thread. While the activity's active flag is true, it posts
 * message 80 to the activity handler every 5000 ms, carrying the current time.
 */
package com.vellerio.sns.ui.more.index;

import android.text.format.DateFormat;

import java.util.Date;

final class ChatRefreshTask implements Runnable {
	final PrivateChatActivity activity;

	ChatRefreshTask(PrivateChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		while (activity.active)
			try {
				// The hh pattern gives 12-hour time, so 3 PM formats as 03.
				CharSequence time = DateFormat.format("yyyy-MM-dd hh-mm-ss", new Date());
				activity.handler.sendMessage(activity.handler.obtainMessage(80, time));
				Thread.sleep(5000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	}
}
