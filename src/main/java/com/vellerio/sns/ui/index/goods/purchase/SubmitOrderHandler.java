/*
 * Main-thread dispatcher for the order screen's network replies. It toggles the loading dialog,
 * reports network errors, redraws the order after each confirm reply and opens the order detail
 * screen after submission. The order data is read from OrderManager, not from the message, and the
 * redraw writes back to the activity's expressId and shared tag counter.
 */
package com.vellerio.sns.ui.index.goods.purchase;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.purchase.BesureOrder;
import com.vellerio.sns.model.purchase.Express;
import com.vellerio.sns.ui.index.goods.purchase.data.OrderManager;
import com.vellerio.sns.ui.more.index.OrderDetialActivity;
import com.vellerio.sns.util.PrefsHelper;

import java.util.List;

final class SubmitOrderHandler extends Handler {
	
    final SubmitOrderActivity activity;
    
	SubmitOrderHandler(SubmitOrderActivity submitOrderActivity) {
		activity = submitOrderActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: 
			//显示网络加载过程中的对话框
			activity.loadingDialog.show();
			break;
		case 1:
			// 隐藏网络加载过程中的对话框
			if (activity.loadingDialog.isDialogShowing())
				activity.loadingDialog.cancel();
			break;
		case 4: //网络连接错误
			Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
			break;
		case 204: 
			BesureOrder order = OrderManager.getInstance().getOrder();
			// Each confirm reply resets the shown total to goods minus discount and clears the
			// chosen shipping id, so shipping must be picked again before paying.
			activity.showTotal(activity.total - activity.discount);
			activity.expressId = null;
			activity.storeNameText.setText(order.getStore_name());
			// When result is "0", the address and shipping sections keep their current visibility.
			if (!"0".equals(order.getResult())) {
				activity.addAddressButton.setVisibility(View.GONE);
				activity.addressContainer.setVisibility(View.VISIBLE);
				activity.expressContainer.setVisibility(View.VISIBLE);
				activity.addressText.setText(order.getOld_address().getAddr_str());
				List<Express> expressList = order.getExpress();
				if (expressList != null && expressList.size() != 0) {
					// Old options are cleared only when a new non-empty list arrives; an empty
					// list leaves the previous buttons.
					activity.expressLayout.removeAllViews();
					for (final Express express : expressList) {
						final View expressView = LayoutInflater.from(PrefsHelper.getContext()).inflate(R.layout.cell_express_button, null);
						final RadioButton button = (RadioButton) expressView.findViewById(R.id.cell_express_radio);
						button.setText(express.getShipping_name() + "：" + express.getCost());
						// Each view gets a fresh tag from the counter, which ExpressClickListener
						// compares to find the clicked option.
						expressView.setTag(Integer.valueOf(activity.tagCounter++));
						activity.expressLayout.addView(expressView);
						button.setOnClickListener(new ExpressClickListener(activity,express,expressView));
					}
				}
			}
			break;
		// 支付
		case 211:
		    final Intent orderDetialIntent = new Intent(activity, OrderDetialActivity.class);
            final OrderManager orderManager = OrderManager.getInstance();
            //订单号
            final String orderId = orderManager.getOrderId();
            // paymentId is the value the order screen received in its launching intent.
            orderDetialIntent.putExtra("paymentId", activity.paymentId);
            orderDetialIntent.putExtra("orderId", orderId);
            activity.startActivity(orderDetialIntent);
			break;
		}
	}
}
