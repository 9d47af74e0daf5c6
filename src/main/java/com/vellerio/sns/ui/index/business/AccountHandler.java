/*
 * Receives worker results for AccountManager and relays them to the UI handler set on that
 * manager. Each message first sends 1 to that handler. Then 4 is passed on, 118 goes to
 * onInviteCodeReceived, and 165 and 232 toast their ResultReturn alert.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.ResultReturn;

final class AccountHandler extends Handler {

	final AccountManager owner;

	AccountHandler(AccountManager accountManager) {
		owner = accountManager;
	}

	@Override
	public final void handleMessage(Message message) {
		owner.handler.sendMessage(owner.handler.obtainMessage(1));
		switch (message.what) {
		case 4:
			owner.handler.sendMessage(owner.handler.obtainMessage(4));
			break;
		case 118:
			// obj is the invite code InviteCodeFetchTask got back from invite.
			owner.onInviteCodeReceived((String) message.obj);
			break;
		case 165:
			AccountManager.showResult((ResultReturn) message.obj);
			break;
		case 232:
			AccountManager.showResult((ResultReturn) message.obj);
			break;
		default:
			break;
		}
		super.handleMessage(message);
	}
}
