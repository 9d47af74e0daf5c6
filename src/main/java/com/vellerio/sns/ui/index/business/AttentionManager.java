/*
 * Process-wide singleton that starts follow-related service calls on new threads and relays their
 * outcomes to a UI Handler. Each load, follow or unfollow method sends what 0 to the callback and
 * then starts a worker task. That task calls the FollowService and posts to internalHandler, which
 * stores results in the static fields and replies on the callback. setHandler must run before any
 * of these methods, because each one sends to the callback at once.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;

import com.vellerio.sns.model.AttentionModel;
import com.vellerio.sns.service.social.FollowClient;
import com.vellerio.sns.service.social.FollowService;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <p>
 * 警告：该类非线程安全的
 * </p>
 * 
 */
public final class AttentionManager {

	static FollowService service;
	
	/**
	 * Filled by AttentionHandler on what 30; getAttentionList hands out this stored list itself.
	 */
	static List<AttentionModel> attentionList;
	private static List<AttentionModel> followList;
	private static String lastResult;
	
	Handler callback;
	/**
	 * Uses the no-argument Handler constructor, so it binds to the Looper of the thread that first
	 * calls getInstance, and that thread must have a Looper.
	 */
	Handler internalHandler = new AttentionHandler(this);
	
	private static AttentionManager instance;
	public static synchronized AttentionManager getInstance() {
		if(null == instance) {
			instance = new AttentionManager();
			service = new FollowClient();
			attentionList = new ArrayList<AttentionModel>();
			followList = new ArrayList<AttentionModel>();
			lastResult = "";
		}
		return instance;
	}
	
	public static List<AttentionModel> getAttentionList() {
		return attentionList;
	}
	
	public static List<AttentionModel> getFollowList() {
		return followList;
	}
	
	public static String getLastResult() {
		return lastResult;
	}
	
	/**
	 * 注册UI线程的消息处理器，后续所有的消息都会转发Manager所在的线程
	 * 
	 * @param callback
	 */
	public final void setHandler(Handler callback) {
		this.callback = callback;
	}

	/**
	 * 
	 * @param userId
	 *            用户ID
	 */
	public final void loadAttentions(final String userId) {

		callback.sendMessage(callback.obtainMessage(0));
		new Thread(new AttentionListLoader(this, userId)).start();
	}

	protected final void setFollowList(List<AttentionModel> list) {

		if (null == list) {
			callback.sendMessage(callback.obtainMessage(34));
		} else {
			followList = list;
			callback.sendMessage(callback.obtainMessage(35));
		}
	}

	/**
	 * 
	 * @param userId
	 *            用户ID
	 */
	public final void loadFollowers(final String userId) {

		callback.sendMessage(callback.obtainMessage(0));
		new Thread(new AttentionFollowersLoader(this, userId)).start();

	}

	/**
	 * 我（loginUid）关注某人（targetUid）
	 */
	public final void followUser(final String targetUid) {
		callback.sendMessage(callback.obtainMessage(0));
		new Thread(new FollowRequestTask(this, targetUid)).start();
	}

	public final void unfollowUser(final String targetUid) {
		callback.sendMessage(callback.obtainMessage(0));
		new Thread(new UnfollowRequestTask(this, targetUid)).start();
	}

	/**
	 * A null result is dropped, with no 86 reply, and the previous lastResult is kept.
	 */
	protected final void setLastResult(String result) {
		if (result != null) {
			lastResult = result;
			callback.sendMessage(callback.obtainMessage(86));
		}
	}
}
