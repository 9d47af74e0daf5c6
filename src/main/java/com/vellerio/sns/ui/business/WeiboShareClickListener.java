/*
 * Listener built on each bind of a row's share icon, holding that row's ViewHolder and WebModel. A
 * tap makes holder.share the view getShareView returns, then posts the model to the adapter's
 * static handler as message 162.
 */
package com.vellerio.sns.ui.business;

import android.view.View;

import com.vellerio.sns.model.WebModel;

/**
 * <p>Title: 图片分享点击Task</p>
 * 
 */

final class WeiboShareClickListener implements View.OnClickListener {
 
	private final ViewHolder holder;
	private final WebModel model;
	final WeiboListAdapter outer;
    WeiboShareClickListener(WeiboListAdapter outer, ViewHolder holder, WebModel model) {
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
		WeiboListAdapter.shareView = this.holder.share;
		WeiboListAdapter.handler.sendMessage(this.outer.handler.obtainMessage(162, model));
	}
}
