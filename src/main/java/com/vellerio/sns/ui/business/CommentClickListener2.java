package com.vellerio.sns.ui.business;

import android.view.View;

import com.vellerio.sns.model.WebModel;

/**
 * <p>Title: 评论点击Task</p>
 * 
 */

final class CommentClickListener2 implements View.OnClickListener {
	private final WebModel model;
	final WebModelAdapter2 outer;
    CommentClickListener2(WebModelAdapter2 outer, WebModel model) {
        super();
        this.outer = outer;
        this.model = model;
    }

	/**
	 * Sends message 98 with this row's model through the adapter's static handler for the comment
	 * action.
	 */
	public final void onClick(View view) {
		WebModelAdapter2.handler.sendMessage(this.outer.handler.obtainMessage(98, model));
	}
}
