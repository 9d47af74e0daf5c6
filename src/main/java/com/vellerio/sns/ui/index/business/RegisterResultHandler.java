/*
 * Handler on RegisterManager's looper that turns task replies into state and UI codes. After
 * storing a non-null result it sends 228→229, 230→231 and 57→58, and it relays 4 as 4. Every
 * message first sends 1 to callback, even a code it does not know.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.ResultReturn;

final class RegisterResultHandler extends Handler {
	RegisterResultHandler(RegisterManager manager) {
		this.owner = manager;
	}

	public final void handleMessage(Message msg) {
		// Sending 1 first means callback sees the end-of-request 1 before any result code, since
		// both go into the same queue in order.
		owner.callback
				.sendMessage(owner.callback.obtainMessage(1));
		// A null result updates nothing and sends no follow-up code, only the 1 above.
		switch (msg.what) {
		case 228:
			ResultReturn fetchResult = (ResultReturn) msg.obj;
			if (fetchResult != null) {
				owner.smsCodeResult = fetchResult;
				owner.callback.sendMessage(owner.callback
						.obtainMessage(229));
			}
			break;
		case 230:
			ResultReturn phoneResult = (ResultReturn) msg.obj;
			if (phoneResult != null) {
				owner.activateResult = phoneResult;
				owner.callback.sendMessage(owner.callback
						.obtainMessage(231));
			}
			break;

		case 57:
			ResultReturn submitResult = (ResultReturn) msg.obj;
			if (submitResult != null) {
				// This field is static, so every RegisterManager instance shares it.
				RegisterManager.registerResult = submitResult;
				owner.callback.sendMessage(owner.callback
						.obtainMessage(58));
			}
			break;
		case 4:
			owner.callback.sendMessage(owner.callback
					.obtainMessage(4));
			break;
		}

		super.handleMessage(msg);
	}

	final RegisterManager owner;
}
