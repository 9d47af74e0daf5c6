/*
 * Turns numeric messages into changes on TradeUserFragment. It shows or cancels the progress
 * dialog, shows a short service-error toast, and switches between the empty view and the list.
 * Message 53 also calls the fragment's loadMembers once the list is visible, and any other code is
 * ignored.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.vellerio.sns.R;

final class TradeUserHandler extends Handler {
	private final TradeUserFragment fragment;

	TradeUserHandler(TradeUserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: // show progress
			this.fragment.progressDialog.show();
			break;
		case 1: // hide progress
			// Cancels only when the dialog reports it is showing, so a hide message without an
			// earlier show does nothing.
			if (this.fragment.progressDialog.isDialogShowing())
				this.fragment.progressDialog.cancel();
			break;
		case 4: // service error
			Toast.makeText(this.fragment.getActivity(),R.string.service_exception, Toast.LENGTH_SHORT).show();
			break;
		case 52: // no data
			this.fragment.emptyView.setVisibility(View.VISIBLE);
			this.fragment.listView.setVisibility(View.GONE);
			break;
		case 53: // data loaded
			this.fragment.emptyView.setVisibility(View.GONE);
			this.fragment.listView.setVisibility(View.VISIBLE);
			this.fragment.loadMembers();
			break;
		}
	}
}
