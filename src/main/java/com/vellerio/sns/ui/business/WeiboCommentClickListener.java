/*
 * Listener created for each bound row's comment view; it holds that row's WebModel, so a tap
 * reports the item the row showed when it was bound.
 */
package com.vellerio.sns.ui.business;

import android.view.View;

import com.vellerio.sns.model.WebModel;

/**
 * <p>Title: 评论点击Task</p>
 * 
 */

final class WeiboCommentClickListener implements View.OnClickListener {
	private final WebModel model;
	final WeiboListAdapter outer;
    WeiboCommentClickListener(WeiboListAdapter outer, WebModel model) {
        super();
        this.outer = outer;
        this.model = model;
    }

	/**
	 * Sends message 98 with this row's model through the adapter's static handler for the comment
	 * action.
	 */
	public final void onClick(View view) {
		WeiboListAdapter.handler.sendMessage(this.outer.handler.obtainMessage(98, model));
	}
}
