/*
 * Drives the order list screen from messages: 0 and 1 show and cancel the loading dialog, 4 toasts
 * a network error, 194 tells the activity to load its orders, and 195 hides the order list and
 * shows the empty view instead.
 */
package com.vellerio.sns.ui.more;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.vellerio.sns.R;

final class OrderHandler extends Handler {

    final OrderActivity activity;

    OrderHandler(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.loadingDialog.show();
                break;
            case 1:
                // The isDialogShowing check lets a 1 with no earlier 0 pass without touching the
                // dialog.
                if (this.activity.loadingDialog.isDialogShowing()) {
                    this.activity.loadingDialog.cancel();
                }
                break;
            case 4:
                Toast.makeText(this.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                break;
            case 194:
                // 194 hands the work to the activity, which owns the order data and the list.
                this.activity.loadOrders();
                break;
            case 195:
                // 195 only switches visibility and leaves the list's contents as they are.
                this.activity.orderListView.setVisibility(View.GONE);
                this.activity.emptyView.setVisibility(View.VISIBLE);
                break;
        }
    }

}
