package com.vellerio.sns.ui.index.business;

import android.app.Activity;
import android.os.Handler;

import com.vellerio.sns.model.GroupMember;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.remote.GroupApi;
import com.vellerio.sns.service.remote.GroupApiImpl;

import java.util.ArrayList;
import java.util.List;

public final class GroupManager {

	/**
	 * State is static and is created only by the first getInstance call.
	 */
	static GroupApi service;
	
	private static ResultReturn result;
	static List<GroupMember> members;
	
	private Activity activity;
	Handler callback;
	Handler internalHandler = new GroupHandler(this);

	private static GroupManager instance;
	public static synchronized GroupManager getInstance() {
		if(null == instance) {
			instance = new GroupManager();
			service = new GroupApiImpl();
			members = new ArrayList<GroupMember>();
			result = new ResultReturn();
		}
		return instance;
	}
	
	public static List<GroupMember> getMembers() {
		return members;
	}
	
	public static ResultReturn getResult() {
		return result;
	}
	
	/**
	 * Must run before joinGroup or loadGroupMembers, since both send to callback at once.
	 */
	public final void init(Activity activity, Handler callback) {
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * A null result sends 4, the same code as a service failure, and keeps the old result.
	 * Otherwise it sends 56.
	 */
	protected final void setResult(ResultReturn rr) {
		
		if (null == rr) {
			callback.sendMessage(callback.obtainMessage(4)); // 未知异常
		} else {
			result = rr;
			callback.sendMessage(callback.obtainMessage(56));
		}
	}
	
	/**
	 * @param groupId 群ID
	 */
	public final void joinGroup(String groupId) {
		callback.sendMessage(callback.obtainMessage(0));
		// The task calls joinGroup with the current user's uid and this groupId.
		new Thread(new JoinGroupTask(this,groupId)).start();
	}

	/**
	 * @param groupId 群ID
	 * @param startId 起始ID
	 * @param endId 结束ID
	 */
	public final void loadGroupMembers(String groupId, String startId, String endId) {
		callback.sendMessage(callback.obtainMessage(0));
		new Thread(new GroupMembersLoader(this,groupId,startId,endId)).start();
	}
}
