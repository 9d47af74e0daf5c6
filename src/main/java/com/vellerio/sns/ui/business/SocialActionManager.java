/*
 * Singleton that runs favorite, comment and transpond requests on worker threads and reports their
 * outcome. Each public action sends 0 to uiHandler and starts one task, and the task's reply
 * reaches ActionHandler, which sends 1 and calls the matching handle method on the Looper thread.
 * init must run before any action, because the actions use uiHandler and the handle methods toast
 * on the activity.
 */
package com.vellerio.sns.ui.business;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.remote.WeiboApi;
import com.vellerio.sns.service.remote.WeiboApiImpl;

public final class SocialActionManager {

	private static SocialActionManager instance;

	private Activity activity;

	Handler uiHandler;

	/**
	 * Built with the instance, so it binds to the Looper of the thread that first calls
	 * getInstance.
	 */
	Handler actionHandler = new ActionHandler(this);

	static WeiboApi service;

	public static synchronized SocialActionManager getInstance() {
		if (instance == null) {
			instance = new SocialActionManager();
			service = new WeiboApiImpl();
		}
		return instance;
	}

	public void init(Activity activity, Handler uiHandler) {
		this.activity = activity;
		this.uiHandler = uiHandler;
	}

	/**
	 * A null result shows nothing and sends nothing. Both outcomes toast the alert, and only a
	 * result of exactly "Success" also sends 92.
	 */
	protected void handleFavoriteResult(ResultReturn result) {
		if (result != null) {
			if ("Success".equals(result.getResult())) {
				Toast.makeText(activity, result.getAlert(), Toast.LENGTH_SHORT).show();
				uiHandler.sendMessage(uiHandler.obtainMessage(92));
			} else {
				Toast.makeText(activity, result.getAlert(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Same rule as for favorites; success sends 101.
	 */
	protected void handleCommentResult(ResultReturn result) {
		if (result != null) {
			if ("Success".equals(result.getResult())) {
				Toast.makeText(activity, result.getAlert(), Toast.LENGTH_SHORT).show();
				uiHandler.sendMessage(uiHandler.obtainMessage(101));
			} else {
				Toast.makeText(activity, result.getAlert(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Same rule again; success sends 95.
	 */
	protected void handleTranspondResult(ResultReturn result) {
		if (result != null) {
			if ("Success".equals(result.getResult())) {
				Toast.makeText(activity, result.getAlert(), Toast.LENGTH_SHORT).show();
				uiHandler.sendMessage(uiHandler.obtainMessage(95));
			} else {
				Toast.makeText(activity, result.getAlert(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Sends 0 before the worker starts. FavoriteCreateTask passes this id to favoriteCreate, and its
	 * reply arrives as 91.
	 */
	public void favoriteWeibo(String weiboId) {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		new Thread(new FavoriteCreateTask(this, weiboId)).start();
	}

	/**
	 * WeiboActionTask reads the post id from WebModelCache, not from these arguments, and its
	 * reply arrives as 100.
	 */
	public void commentWeibo(String commentContent, String transpond) {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		new Thread(new WeiboActionTask(this, commentContent, transpond)).start();
	}
	
	/**
	 * TranspondWeiboTask calls transpondWeibo, and its reply arrives as 94.
	 */
	public void transpondWeibo(String content, String transpondId, String weiboId) {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		new Thread(new TranspondWeiboTask(this, content, transpondId, weiboId)).start();
	}
}
