/*
 * Counts down on a worker thread, posting what=10001 messages carrying the remaining seconds in
 * arg1 to the activity's handler about once a second.
 */
package com.vellerio.sns.ui.index;

import android.os.Message;

/**
 * 激活倒数器
 */
final class ActivateCountdown implements Runnable {

	/** Activity */
	final ActivateRegActivity activity;

	/**
	 * Ctor
	 * 
	 * @param activity
	 *            ActivateReg窗口
	 */
	ActivateCountdown(ActivateRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// 从60到0
		int sec = 60;

		// Ends after posting 0, which makes 61 messages in all, or earlier once the static sending
		// flag is false at a check.
		while (ActivateRegActivity.sending && sec >= 0) {
			Message msg = new Message();
			msg.what = 10001;
			msg.arg1 = sec;
			activity.handler.sendMessage(msg);

			try {

				// 等待一秒
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}

			// 将秒数减一
			sec--;
		}
	}
}
