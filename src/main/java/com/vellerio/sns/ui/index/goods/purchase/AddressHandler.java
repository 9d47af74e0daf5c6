/*
 * Main-thread dispatcher for the address list screen: codes 0 and 1 show and hide the loading
 * dialog, 4 reports a network error, and the other codes refresh the list, open an address for
 * editing or remove the selected entry.
 */
package com.vellerio.sns.ui.index.goods.purchase;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.purchase.Address;

final class AddressHandler extends Handler {

	final AddressActivity activity;

	AddressHandler(AddressActivity addressActivity) {
		activity = addressActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// /////////////////网络连接开始
			activity.loadingDialog.show();
			break;
		case 1:
			// ///////////////网络连接加载动画结束
			if (activity.loadingDialog.isDialogShowing())
				activity.loadingDialog.cancel();
			break;
		case 4:
			// /////////////////网络连接错误
			Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
			break;
			//获取地址列表
		case 206:
			AddressActivity.showAddressList(activity);
			break;
		case 216:
			// Code 216 must carry an Address in obj, or the cast throws ClassCastException.
			Address addressEntity = (Address) msg.obj;
			activity.openEditAddress(addressEntity);
			break;
		case 224:
			activity.removeSelected();
			break;
		}
	}
}
