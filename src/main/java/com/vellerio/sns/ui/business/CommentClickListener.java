package com.vellerio.sns.ui.business;

import android.view.View;

import com.vellerio.sns.model.WebModel;

final class CommentClickListener implements View.OnClickListener {
	final WebModelAdapter adapter;
	private final WebModel webModel;
	CommentClickListener(WebModelAdapter adapter, WebModel webModel) {
		this.adapter = adapter;
		this.webModel = webModel;
	}
	@Override
	public void onClick(View v) {
		// Hands the tapped post to the adapter's handler as message 98.
		adapter.handler.sendMessage(adapter.handler.obtainMessage(98, webModel));
	}
}
