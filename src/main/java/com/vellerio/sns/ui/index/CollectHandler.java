/*
 * Maps message codes to CollectActivity updates: progress dialog show and cancel, adapter
 * refreshes for 97 and 177, finishRefresh for 180, 181 and network loss, and removal of the
 * deleted entry for 236.
 */
package com.vellerio.sns.ui.index;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;

/**
 * 收讯处理器
 */
final class CollectHandler extends Handler {

	/** Activity */
	final CollectActivity activity;

	/**
	 * Ctor
	 */
	CollectHandler(CollectActivity aty) {
		activity = aty;
	}

	/**
	 * 处理消息
	 */
	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {
		// 显示进度框
		case 0:
			activity.progressDialog.show();
			break;
		// 取消进度框
		case 1:
			if (activity.progressDialog.isDialogShowing())
				activity.progressDialog.cancel();
			break;
		case 97:
			activity.refreshAdapter();
			break;
		case 177:
			activity.refreshAdapter();
			break;
		// 网络不可用
		case 4:
			activity.finishRefresh();
			Toast.makeText(activity, R.string.network_not_available,
					Toast.LENGTH_SHORT).show();
			break;
		// 删除收讯
		case 236:
			// Removes the model that CollectDeleteListener stored in selectedModel, then notifies
			// the adapter so the list redraws without it.
			activity.webList.remove(activity.selectedModel);
			activity.adapter.notifyDataSetChanged();
			break;
		case 180:
			activity.finishRefresh();
			break;
		case 181:
			activity.finishRefresh();
			break;
		}

	};
}
