/*
 * Click listener for one list row that sends message 163, carrying that row's WebModel, to the
 * adapter's handler; the handler's owner decides what the tap does.
 */
package com.vellerio.sns.ui.business;

import android.view.View;

import com.vellerio.sns.model.WebModel;

/**
 * <p>Title: Adapter列表Row点击Task</p>
 * 
 */
final class ModelClickListener implements View.OnClickListener {
	private final WebModel model;
	final WeiboListAdapter outer;
    ModelClickListener(WeiboListAdapter outer, WebModel model) {
        super();
        this.outer = outer;
        this.model = model;
  }

	public final void onClick(View view) {
		WeiboListAdapter.handler.sendMessage(this.outer.handler.obtainMessage(163, model));
	}
}
