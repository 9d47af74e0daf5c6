/*
 * Counts down on a worker thread, posting one 10001 tick per second to the register activity's
 * resultHandler, starting at 60 and stopping once the shared countdownRunning flag is cleared.
 */
package com.vellerio.sns.ui.index;

import android.os.Message;

final class RegisterCountdownTask implements Runnable {

	final RegisterActivity activity;

	RegisterCountdownTask(RegisterActivity registerActivity) {
		activity = registerActivity;
	}

	@Override
	public final void run() {
		int countdownSeconds = 60;
		while (RegisterActivity.countdownRunning) {
			// The loop stops after the tick that carries 0, so an uninterrupted run posts 61 ticks
			// (60 down to 0), and the last one lets RegisterHandler restore the send button.
			if (countdownSeconds < 0)
				break;
			Message message = new Message();
			message.what = 10001;
			message.arg1 = countdownSeconds;
			activity.resultHandler.sendMessage(message);
			countdownSeconds--;
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ex) {
			}
		}
	}
}
