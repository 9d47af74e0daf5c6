/*
 * Keeps a singleton with static state: the shared WebModel list, the last fetched page and a
 * pending list. Each load or remove call first sends code 0 to the callback and then starts a new
 * thread running a task. The task reports to messageHandler, which runs WebHandler and passes the
 * result on to the callback. setCallback must be called before any load, remove or result.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;

import com.vellerio.sns.model.PersonalWeb;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.service.social.WeiboClient;
import com.vellerio.sns.service.social.WeiboService;

import java.util.ArrayList;
import java.util.List;

public final class WebManager {

	/**
	 * The service and the lists are created only together with the first instance; calling the
	 * public constructor directly skips them.
	 */
	public final static synchronized WebManager getInstance() {
		if (instance == null) {
			instance = new WebManager();
			WebManager.service = new WeiboClient();
			WebManager.personalWeb = new PersonalWeb();
			WebManager.webList = new ArrayList<WebModel>();
			WebManager.pendingWebList = new ArrayList<WebModel>();
		}
		return instance;
	}

	public final static PersonalWeb getPersonalWeb() {
		return personalWeb;
	}

	public final static void clearWebList() {
		// pendingWebList is left untouched, and getPersonalWeb returns null until WebHandler
		// stores the next page.
		webList.clear();
		personalWeb = null;
	}

	public final static List<WebModel> getWebList() {
		return webList;
	}

	public final static List<WebModel> getPendingWebList() {
		return pendingWebList;
	}

	public WebManager() {
		messageHandler = new WebHandler(this);
	}

	public final void setCallback(Handler callback) {
		this.callback = callback;
	}

	/**
	 * A null result or an empty item list gives code 181; otherwise the items go into
	 * pendingWebList and code 177 follows.
	 */
	protected final void onPersonalWebLoaded(PersonalWeb result) {
		if (result == null) {
			callback.sendMessage(callback.obtainMessage(181));
			return;
		} else {
			if (result.getWeibolist() == null
					|| result.getWeibolist().size() == 0) {
				callback.sendMessage(callback
						.obtainMessage(181));
			} else {
				if (pendingWebList != null && pendingWebList.size() != 0) {
					pendingWebList.addAll(result.getWeibolist());
				} else {
					// When the pending list is empty, the result's own list object is kept rather
					// than copied.
					pendingWebList = result.getWeibolist();
				}
				callback.sendMessage(callback
						.obtainMessage(177));
			}
			return;
		}
	}

	public final void removeWeb(String weiboId) {
		callback.sendMessage(callback.obtainMessage(0));
		// The deletion runs in DeleteWeiboTask on its own thread.
		new Thread(new DeleteWeiboTask(this, weiboId)).start();
	}

	public final void loadPersonalWeb(String sinceId, String maxId) {
		callback.sendMessage(callback.obtainMessage(0));
		new Thread(new FetchUserWebTask(this, sinceId, maxId)).start();
	}

	public final void loadWebPage(String uid, String sinceId, String maxId) {
		callback.sendMessage(callback.obtainMessage(0));
		new Thread(new FetchWebPageTask(this, uid, sinceId, maxId)).start();
	}

	private static WebManager instance;
	/**
	 * Package-private so that WebHandler can merge fetched pages into it.
	 */
	static List<WebModel> webList;
	static PersonalWeb personalWeb;
	private static List<WebModel> pendingWebList;
	static WeiboService service;
	Handler callback;
	Handler messageHandler;
}
