package com.vellerio.sns.ui.index;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.util.PrefsHelper;

/**
 * 个人微博处理器
 */
final class PersonWebHandler extends Handler {

	/** Activity */
	final PersonWebActivity activity;

	/**
	 * Ctor
	 */
	PersonWebHandler(PersonWebActivity aty) {
		activity = aty;
	}

	/**
	 * 处理消息
	 */
	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {
		// 绑定头部
		case 22:
			activity.bindHeader();
			break;
		// 转播
		case 93:
			// For 93, 98 and 90, msg.obj must be a WebModel, or the cast throws.
			activity.transpondWeibo((WebModel) msg.obj);
			break;
		// 评论
		case 98:
			activity.openReview((WebModel) msg.obj);
			break;
		// 收集
		case 90:
			activity.favoriteWeibo((WebModel) msg.obj);
			break;
		// 微讯已收集
		case 92:
			// 92 swaps the adapter's favourite view to the pressed drawable and marks the post, so a
			// redrawn row keeps the star.
			activity.selectedWeb.setIs_favorite("1");
			activity.webAdapter.getFavoriteView().setImageDrawable(
					PrefsHelper.getContext().getResources()
							.getDrawable(R.drawable.transpond_pressed));
			break;
		// 显示关注结果
		case 86:
			activity.showFollowResult();
			break;
		// 显示进度框
		case 0:
			activity.loadingDialog.show();
			break;
		// 取消进度框
		case 1:
			// Cancels only when showing, so a repeated 1 does nothing.
			if (activity.loadingDialog.isDialogShowing())
				activity.loadingDialog.cancel();
			break;
		// 网络不可用
		case 4:
			Toast.makeText(PrefsHelper.getContext(),
					R.string.network_not_available, Toast.LENGTH_SHORT).show();
			break;
		}

	};
}
