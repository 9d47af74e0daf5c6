package com.vellerio.sns.ui.business;

import android.view.View;

import com.vellerio.sns.model.WebModel;

/**
 * <p>Title: 图片分享点击Task</p>
 * 
 */

final class ShareClickListener2 implements View.OnClickListener {
 
	private final ViewHolder holder;
	private final WebModel model;
	final WebModelAdapter2 outer;
    ShareClickListener2(WebModelAdapter2 outer, ViewHolder holder, WebModel model) {
        super();
        this.outer = outer;
        this.holder = holder;
        this.model = model;
     }

	/**
	 * Stores this row's share view in the static field before sending message 162, so the handler
	 * can find the tapped view.
	 */
	public final void onClick(View view) {
		WebModelAdapter2.shareView = this.holder.share;
		WebModelAdapter2.handler.sendMessage(this.outer.handler.obtainMessage(162, model));
	}
}
