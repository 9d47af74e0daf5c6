/*
 * Turns numeric messages into changes on TradeWebFragment. It shows or cancels the progress dialog
 * and shows a short service-error toast. It shows the empty view for 159, and for 160 it shows the
 * list and calls the fragment's showWebModels. Any other code, including 179, is ignored.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.vellerio.sns.R;

final class TradeWebHandler extends Handler {
	private final TradeWebFragment fragment;

	TradeWebHandler(TradeWebFragment fragment) {
		this.fragment = fragment;
	}
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: // show progress
			this.fragment.progressDialog.show();
			break;
		case 1: // hide progress
			// Cancels only when the dialog reports it is showing, so a stray hide message is
			// harmless.
			if (this.fragment.progressDialog.isDialogShowing())
				this.fragment.progressDialog.cancel();
			break;
		case 4: // service error
			Toast.makeText(this.fragment.getActivity(), R.string.service_exception, Toast.LENGTH_SHORT).show();
			break;
		case 159: // no data
			this.fragment.emptyView.setVisibility(View.VISIBLE);
			this.fragment.listView.setVisibility(View.GONE);
			break;
		case 160: // data loaded
			this.fragment.emptyView.setVisibility(View.GONE);
			this.fragment.listView.setVisibility(View.VISIBLE);
			this.fragment.showWebModels();
			break;
		}
	}
}
