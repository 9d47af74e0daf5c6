/*
 * Starts invite and invite-code work on new threads and reports progress to a UI handler. Each
 * public request first sends 0 to that handler and then starts a task. Results come back through
 * workerHandler, whose AccountHandler sends 1 and relays the outcome. setHandler must be called
 * before any request, because these methods use handler without a null check.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.widget.Toast;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.message.MessageClient;
import com.vellerio.sns.service.message.MessageService;
import com.vellerio.sns.util.PrefsHelper;

/**
 * Singleton whose service and invite code are static and set only on the first getInstance().
 */
public final class AccountManager {

	private static AccountManager instance;

	static MessageService service;

	private static String inviteCode;

	public synchronized static AccountManager getInstance() {
		if (instance == null) {
			instance = new AccountManager();
			service = new MessageClient();
			// Once getInstance has run, inviteCode is never null, because onInviteCodeReceived
			// ignores null codes.
			inviteCode = "";
		}
		return instance;
	}

	protected static void showResult(ResultReturn result) {
		if (result != null) {
			Toast.makeText(PrefsHelper.getContext(), result.getAlert(),
					Toast.LENGTH_SHORT).show();
		}
	}

	public static String getInviteCode() {
		return inviteCode;
	}

	Handler handler;

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Each instance gets its own AccountHandler; it handles messages on the looper of the thread
	 * that built this manager.
	 */
	Handler workerHandler = new AccountHandler(this);

	public final void inviteByMail(String email) {
		handler.sendMessage(handler.obtainMessage(0));
		new Thread(new InviteByMailTask(this, email)).start();
	}

	public final void sendInviteSms(String mobile, String email) {
		handler.sendMessage(handler.obtainMessage(0));
		new Thread(new InviteSmsTask(this, mobile, email)).start();
	}

	public final void loadInviteCode() {
		handler.sendMessage(handler.obtainMessage(0));
		new Thread(new InviteCodeFetchTask(this)).start();
	}

	/**
	 * A null code sends nothing further. AccountHandler has already sent 1 to close the loading
	 * state.
	 */
	protected final void onInviteCodeReceived(String inviteCode) {
		if (inviteCode != null) {
			AccountManager.inviteCode = inviteCode;
			// Code 119 tells the UI that the new code can now be read through getInviteCode.
			handler.sendMessage(handler.obtainMessage(119));
		}
	}
}
