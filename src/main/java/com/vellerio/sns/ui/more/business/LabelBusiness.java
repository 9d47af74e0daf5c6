/*
 * Singleton that runs tag and profile requests off the UI thread and relays their outcome to a UI
 * handler. Each public action posts 0 to the handler given to setHandler, then starts a new Thread
 * running a task that posts a reply code to workerHandler. LabelHandler handles that reply on the
 * Looper thread and calls back into the show and set methods here. Those methods toast the
 * ResultReturn alert and, on "Success", post a follow-up code. Replies replace the two static
 * label lists rather than merging into them.
 */
package com.vellerio.sns.ui.more.business;

import android.os.Handler;
import android.widget.Toast;

import com.vellerio.sns.model.LableModel;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.message.MessageClient;
import com.vellerio.sns.service.message.MessageService;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class LabelBusiness {

	static List<LableModel> labels;// 标签名字

	static MessageService service;

	private static LabelBusiness instance;
	private static List<LableModel> userLabels;// 用户标签
	/**
	 * Created with the instance, and built without a Looper argument, so it binds to the thread
	 * that first calls getInstance. That thread must have a Looper, and all replies, toasts and
	 * list writes run on it.
	 */
	Handler workerHandler = new LabelHandler(this);
	/**
	 * Must be set through setHandler before any action method runs or any reply arrives, because
	 * each of them sends to it without a null check.
	 */
	Handler handler;

	public static List<LableModel> getLabels() {
		return labels;
	}

	public static List<LableModel> getUserLabels() {
		return userLabels;
	}

	/**
	 * The service and both lists are created only on the first call, so getLabels and
	 * getUserLabels return null until then.
	 */
	public synchronized static LabelBusiness getInstance() {
		if (instance == null) {
			instance = new LabelBusiness();
			service = new MessageClient();
			labels = new ArrayList<LableModel>();
			userLabels = new ArrayList<LableModel>();
		}
		return instance;
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * All four show methods follow the same pattern. A null result is ignored, and any other
	 * result toasts its alert. Only a result exactly equal to "Success" also posts a code, which
	 * is 114 here.
	 */
	protected final void showUpdateMobileResult(ResultReturn result) {
		if (result != null) {
			if ("Success".equals(result.getResult())) {

				Toast.makeText(PrefsHelper.getContext(),
						result.getAlert(), Toast.LENGTH_SHORT).show();
				handler.sendMessage(handler
						.obtainMessage(114));
			} else {
				Toast.makeText(PrefsHelper.getContext(),
						result.getAlert(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 删除名字对应的标签
	 */
	public final void deleteTag(String tag) {
		handler.sendMessage(handler
				.obtainMessage(0));
		Thread fetchThread = new Thread(new DeleteTagTask(this, tag));
		fetchThread.start();
	}

	/**
	 * image and sex go to the service's updateAvatar after the uid. The reply, 116, only shows a toast and
	 * sends no success code.
	 */
	public final void updateAvatar(String image, String sex) {
		handler.sendMessage(handler
				.obtainMessage(0));
		Thread fetchThread = new Thread(new UpdateAvatarTask(this, image, sex));
		fetchThread.start();
	}

	/**
	 * A null list keeps the previous userLabels and posts nothing. Otherwise the list replaces the
	 * old one and 105 is posted.
	 */
	protected final void setUserLabels(List<LableModel> labels) {
		if (labels != null) {
			LabelBusiness.userLabels = labels;
			handler.sendMessage(handler
					.obtainMessage(105));
		}
	}

	public final void fetchLabels() {
		handler.sendMessage(handler
				.obtainMessage(0));
		Thread loadTask = new Thread(new LoadLabelsTask(this));
		loadTask.start();
	}

	protected final void showUpdateNameResult(ResultReturn result) {
		if (result != null) {
			if ("Success".equals(result.getResult())) {

				Toast.makeText(PrefsHelper.getContext(),
						result.getAlert(), Toast.LENGTH_SHORT).show();
				handler.sendMessage(handler
						.obtainMessage(111));
			} else {
				Toast.makeText(PrefsHelper.getContext(),
						result.getAlert(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	public final void addByName(String name) {
		handler.sendMessage(handler
				.obtainMessage(0));
		Thread fetchThread = new Thread(new AddByNameTask(this, name));
		fetchThread.start();
	}

	public final void fetchUserLabels() {
		handler.sendMessage(handler
				.obtainMessage(0));
		Thread loadTask = new Thread(new LoadUserLabelsTask(this));
		loadTask.start();
	}

	protected final void showAddByNameResult(ResultReturn result) {
		if (result != null) {
			if ("Success".equals(result.getResult())) {

				Toast.makeText(PrefsHelper.getContext(),
						result.getAlert(), Toast.LENGTH_SHORT).show();
				handler.sendMessage(handler
						.obtainMessage(109));
			} else {
				Toast.makeText(PrefsHelper.getContext(),
						result.getAlert(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	public final void updateName(String nickname) {
		handler.sendMessage(handler
				.obtainMessage(0));
		Thread fetchThread = new Thread(new UpdateNameTask(this, nickname));
		fetchThread.start();
	}

	protected final void showDeleteResult(ResultReturn result) {
		if (result != null) {
			if ("Success".equals(result.getResult())) {

				Toast.makeText(PrefsHelper.getContext(),
						result.getAlert(), Toast.LENGTH_SHORT).show();
				handler.sendMessage(handler
						.obtainMessage(107));
			} else {
				Toast.makeText(PrefsHelper.getContext(),
						result.getAlert(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	public final void updateMobile(String mobile) {
		handler.sendMessage(handler
				.obtainMessage(0));
		Thread lookupTask = new Thread(new UpdateMobileTask(this, mobile));
		lookupTask.start();
	}

}
