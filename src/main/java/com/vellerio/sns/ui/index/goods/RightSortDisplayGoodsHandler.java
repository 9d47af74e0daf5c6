/*
 * Main-thread handler that maps the replies from CommodityManager and GoodsDetailManager onto
 * RightSortDisplayGoodsActivity's views. It keeps no state beyond the activity reference.
 */
package com.vellerio.sns.ui.index.goods;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;

/**
 * 0/1 show and hide the loading dialog, 4 toasts a failure. 24 is the big sorts, 40/41 the small
 * sorts, 38/37 the first page of posters (or none), 27/26 a further page (or none).
 */
final class RightSortDisplayGoodsHandler extends Handler {
	final RightSortDisplayGoodsActivity activity;

	RightSortDisplayGoodsHandler(RightSortDisplayGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadingDialog.show();
			break;
		case 1:
			// The check means a 1 without an earlier 0, or a second 1, does not cancel a dialog
			// that is not showing.
			if (activity.loadingDialog.isDialogShowing()) {
				activity.loadingDialog.cancel();
			}
			break;
		case 4:
			Toast.makeText(activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
			break;
		case 24:
			activity.showCommodities();
			break;
		case 40:
		case 41:
			activity.showSmallSorts();
			break;
		case 38:
			// 38 redraws from scratch, while 27 only appends past shownCount.
			activity.showGoods(true);
			break;
		case 27:
			activity.showGoods(false);
			break;
		case 37:
		case 26:
			Toast.makeText(activity, R.string.no_more_posters, Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
