/*
 * Click listener for one row's transpond control. It does no work itself and only hands that row's
 * WebModel to WeiboListAdapter's handler as message 93.
 */
package com.vellerio.sns.ui.business;

import android.view.View;

import com.vellerio.sns.model.WebModel;

/**
 * <p>Title: 转发点击Task</p>
 * 
 */

final class WeiboTranspondClickListener implements View.OnClickListener {
	/**
	 * Captured when the listener is built, so every click on this row sends the same object.
	 */
	private final WebModel model;
	final WeiboListAdapter outer;
    WeiboTranspondClickListener(WeiboListAdapter outer, WebModel model) {
        super();
        this.outer = outer;
        this.model = model;
  }

	/**
	 * Sends message 93 with this row's model through the adapter's static handler for the
	 * transpond action.
	 */
	public final void onClick(View view) {
        WeiboListAdapter.handler.sendMessage(this.outer.handler.obtainMessage(93, this.model));
    }
}
