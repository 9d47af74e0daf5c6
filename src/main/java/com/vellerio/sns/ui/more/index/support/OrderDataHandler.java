/*
 * Receives worker results for OrderDataManager and turns them into UI messages. Every message
 * first sends 1 to hide the progress dialog. Each result is then stored in the manager and
 * followed by 197, 213 or 234, or it ends in a toast.
 */
package com.vellerio.sns.ui.more.index.support;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.OrderDetail;
import com.vellerio.sns.model.OrderPayReturn;
import com.vellerio.sns.model.purchase.OrderConfirm;
import com.vellerio.sns.util.ImageUtils;

final class OrderDataHandler extends Handler {
	final OrderDataManager manager;

	OrderDataHandler(OrderDataManager manager) {
		this.manager = manager;
	}

	@Override
	public final void handleMessage(Message msg) {
		manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(1));

		switch (msg.what) {
		case 234:
			OrderPayReturn opr = (OrderPayReturn) msg.obj;
			if (opr != null) {
				// By operator precedence this reads (not Success and alert present) or data
				// missing. For example, result Fail with an alert shows the alert, and result
				// Success with no data also takes this branch.
				if (!opr.getResult().equals("Success") && opr.getAlert() != null || opr.getData() == null) {
					ImageUtils.showToast(opr.getAlert()); // 显示错误
				} else if (opr.getData().getRespCode().equals("00")) {
					manager.payTn = opr.getData().getTn(); // 获取交易Id
					manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(234));
				} else {
					ImageUtils.showToast(opr.getData().getRespMsg());// 显示错误
				}
			}

			break;
		case 196:
			OrderDetail detail = (OrderDetail) msg.obj;
			if (detail != null) {
				// Saved in the static field, so getOrderDetail returns it when the UI handles 197.
				OrderDataManager.orderDetail = detail; // 设置订单详情
				manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(197));
			}
			break;
		case 212:
			OrderConfirm confirm = (OrderConfirm) msg.obj;
			if (confirm != null) {
				OrderDataManager.orderConfirm = confirm; // 设置订单确认信息
				manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(213));
			}
			break;
		case 4:
			manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(4)); // 异常
			break;
		}
		super.handleMessage(msg);
	}
}
