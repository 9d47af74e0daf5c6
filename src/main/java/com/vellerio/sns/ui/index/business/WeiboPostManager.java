/*
 * Singleton that posts updates off the main thread and reports to a handler the caller supplies.
 * postWeibo or postWeiboWithImage sends 0 to callback and starts a task thread. The task replies
 * to messageHandler (WeiboPostHandler), which sends 1 and passes the result to showResult, and
 * showResult shows a toast and sends 63 on success. getInstance must run first, then init.
 */
package com.vellerio.sns.ui.index.business;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.remote.WeiboPostApi;
import com.vellerio.sns.service.remote.WeiboPostApiImpl;
import com.vellerio.sns.util.PrefsHelper;

public final class WeiboPostManager {
	Handler callback;
	Handler messageHandler;

	public WeiboPostManager() {
		messageHandler = new WeiboPostHandler(this);
	}

	/**
	 * The first call also creates the static service the post tasks use, so tasks need
	 * getInstance to have run. The handler binds to the calling thread's looper, so this must
	 * first run on a thread that has one.
	 */
	public final static synchronized WeiboPostManager getInstance() {
		if (instance == null) {
			instance = new WeiboPostManager();
			service = new WeiboPostApiImpl();
		}
		return instance;
	}

	/**
	 * Must run before postWeibo or postWeiboWithImage, because both send on callback.
	 */
	public final void init(Activity activity, Handler handler) {
		this.activity = activity;
		callback = handler;
	}

	/**
	 * Sends 0 before the request starts. WeiboPostHandler sends 1 on every reply, so the pair
	 * brackets each request.
	 */
	public final void postWeibo(String content) {
		callback.sendMessage(callback.obtainMessage(0));
		(new Thread(new PostWeiboTask(this, content))).start();
	}

	public final void postWeiboWithImage(String content, String imageBase64) {
		callback.sendMessage(callback.obtainMessage(0));
		(new Thread(new PostWeiboWithImageTask(this, content, imageBase64))).start();
	}

	/**
	 * Runs on the handler's looper. A null result shows a fixed message. Any other result shows
	 * its alert, and only "Success" also sends 63.
	 */
	protected final void showResult(ResultReturn result) {
		if (result == null) {
			Toast.makeText(activity, PrefsHelper.getContext().getString(R.string.operation_failed),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// lastResult is static, so the latest result is shared by all instances. A null result
		// returns above and leaves it unchanged.
		lastResult = result;
		// The constant is compared first, so a null getResult() falls into the failure branch
		// instead of throwing.
		if ("Success".equals(WeiboPostManager.lastResult.getResult())) {
			Toast.makeText(activity, WeiboPostManager.lastResult.getAlert(),
					Toast.LENGTH_SHORT).show();
			// 63 is the only code that tells callback the post succeeded. A failure shows only the
			// alert text.
			callback.sendMessage(callback.obtainMessage(63));
		} else {
			Toast.makeText(activity, WeiboPostManager.lastResult.getAlert(),
					Toast.LENGTH_SHORT).show();
			return;
		}
	}

	private static WeiboPostManager instance;
	private Activity activity;
	private static ResultReturn lastResult;
	static WeiboPostApi service;
}
