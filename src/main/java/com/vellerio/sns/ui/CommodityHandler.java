/*
 * Turns message codes sent to the commodity screen into UI work: 0 shows the progress dialog, 1
 * cancels it only when it is showing, 4 shows a sync-failure toast, and 24 redraws the commodity
 * list. Any other code is ignored.
 */
package com.vellerio.sns.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;

final class CommodityHandler extends Handler {
	final CommodityActivity activity;

	CommodityHandler(CommodityActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			activity.progressDialog.show();
			break;

		case 1:
			if (activity.progressDialog.isDialogShowing()) {
				activity.progressDialog.cancel();
			}
			break;

		case 4:
			Toast.makeText(this.activity, R.string.sync_failed_error_message,
					Toast.LENGTH_SHORT).show();
			break;

		case 24:
			activity.showCommodities();
			break;

		}
	}
}
