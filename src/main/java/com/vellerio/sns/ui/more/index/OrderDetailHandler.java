/*
 * Drives the order detail screen from messages. OrderDataManager sends 0 before each background
 * request, and its result handler sends 1 first for every result and then 197, 213, 234 or 4.
 */
package com.vellerio.sns.ui.more.index;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.more.index.support.OrderDataManager;

final class OrderDetailHandler extends Handler {
	final OrderDetialActivity activity;

	OrderDetailHandler(OrderDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 197:
			OrderDetialActivity.showOrderDetail(activity);
			break;
		case 0:
			activity.progressDialog.show();
			break;
		case 1:
			if (activity.progressDialog.isDialogShowing())
				activity.progressDialog.cancel();
			break;
		case 4:
			Toast.makeText(activity, R.string.exception_toast, Toast.LENGTH_SHORT).show();
			break;
		// The transaction number read here was saved by OrderDataHandler before it sent 234, so
		// the payment starts with the number from the latest successful response.
		case 234:
			final String tn = OrderDataManager.getInstance().getTn2();
			OrderDetialActivity.startPay(activity, tn);
			break;
		case 227:
			activity.finish();
			activity.overridePendingTransition(0, R.anim.fade);
			break;
		case 213:
			OrderDetialActivity.showOrderConfirm(activity);
			break;
		}
	}
}
