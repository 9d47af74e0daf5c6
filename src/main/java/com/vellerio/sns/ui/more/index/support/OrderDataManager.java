/*
 * Coordinates order requests between the UI and worker threads. Each request method sends 0 to the
 * UI handler, then starts a thread whose task calls the shared service. The task posts its result
 * to resultHandler, and OrderDataHandler saves it here and tells the UI.
 */
package com.vellerio.sns.ui.more.index.support;

import android.os.Handler;

import com.vellerio.sns.model.OrderDetail;
import com.vellerio.sns.model.purchase.OrderConfirm;
import com.vellerio.sns.service.message.OrderClient;
import com.vellerio.sns.service.message.OrderService;

public final class OrderDataManager {
	Handler resultHandler;
	Handler uiHandler;
	private static OrderDataManager instance = null;
	/**
	 * Static, so every instance shares the service and the latest detail and confirmation.
	 */
	static OrderDetail orderDetail;
	static OrderConfirm orderConfirm;
	static OrderService service;
	String payTn;

	public OrderDataManager() {
		// The result handler binds to the looper of the thread that builds the manager.
		resultHandler = new OrderDataHandler(this);
	}

	/**
	 * Synchronized lazy creation. The first call also sets up the service and empty detail and
	 * confirm objects, so the getters return non-null values before any load.
	 */
	public synchronized static OrderDataManager getInstance() {
		if (instance == null) {
			instance = new OrderDataManager();
			service = new OrderClient();
			orderDetail = new OrderDetail();
			orderConfirm = new OrderConfirm();
		}
		return instance;
	}

	public static OrderDetail getOrderDetail() {
		return orderDetail;
	}

	public static OrderConfirm getOrderConfirm() {
		return orderConfirm;
	}

	/**
	 * Must be called before any load or pay method, because each one sends to uiHandler at once.
	 */
	public final void setUiHandler(Handler uiHandler) {
		this.uiHandler = uiHandler;
	}

	/**
	 * 获取订单详情
	 * 
	 * @param orderId
	 */
	public void loadOrderDetail(String orderId) {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		new Thread(new OrderDetailTask(this, orderId)).start();
	}

	/**
	 * 支付订单
	 * 
	 * @param orderId
	 * @param payType
	 */
	public void payOrder(String orderId, int payType) {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		new Thread(new PayTask(this, orderId, payType)).start();
	}

	/**
	 * 获取订单确认信息
	 */
	public void loadOrderConfirm(String orderId) {
		uiHandler.sendMessage(uiHandler.obtainMessage(0));
		new Thread(new OrderConfirmTask(this, orderId)).start();
	}

	/**
	 * Transaction number saved from the last successful payment response; null until one arrives.
	 */
	public String getTn2() {
		return payTn;
	}

}
