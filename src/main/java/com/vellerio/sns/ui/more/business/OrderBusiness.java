/*
 * Singleton that loads pages of orders, one new thread per request, and merges them into static
 * fields. loadOrders posts 0 to the UI handler and then runs OrderFetchTask. OrderHandler takes
 * the reply, appends it to orders and moves lastOrderId forward.
 */
package com.vellerio.sns.ui.more.business;

import android.os.Handler;

import com.vellerio.sns.model.Order;
import com.vellerio.sns.service.message.OrderClient;
import com.vellerio.sns.service.message.OrderService;

import java.util.ArrayList;
import java.util.List;

public final class OrderBusiness {

	private static OrderBusiness instance;
	static OrderService service;

	static List<Order> orders;

	/**
	 * Paging cursor. OrderHandler treats an empty cursor as "no page loaded yet" to tell an empty
	 * first page from an empty later one.
	 */
	static String lastOrderId;

	Handler workerHandler = new OrderHandler(this);
	Handler handler;

	public static List<Order> getOrders() {
		return orders;
	}

	/**
	 * Fails if getInstance has not run yet. The paging cursor starts again from "".
	 */
	public static void clearOrders() {

		orders.clear();
		lastOrderId = "";

	}

	public static String getLastOrderId() {
		return lastOrderId;
	}

	public synchronized static OrderBusiness getInstance() {
		if (instance == null) {
			instance = new OrderBusiness();
			service = new OrderClient();
			orders = new ArrayList<Order>();
			lastOrderId = "";
		}
		return instance;
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * lastId goes to the task as given and is not read from lastOrderId; callers pass it in, for
	 * example from getLastOrderId.
	 */
	public final void loadOrders(String type, String lastId) {
		handler.sendMessage(handler
				.obtainMessage(0));
		Thread fetchThread = new Thread(new OrderFetchTask(this, type, lastId));
		fetchThread.start();
	}

}
