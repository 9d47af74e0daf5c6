/*
 * Tap handler for a feed row's share icon. It stores that icon in WebModelAdapter's static
 * shareView before sending 162 with the post to the adapter's handler.
 */
package com.vellerio.sns.ui.business;

import android.view.View;

import com.vellerio.sns.model.WebModel;

final class ShareClickListener implements View.OnClickListener {
	final WebModelAdapter adapter;
	private final WebModelViewHolder holder;
	private final WebModel webModel;
	ShareClickListener(WebModelAdapter adapter, WebModelViewHolder holder, WebModel webModel) {
		this.adapter = adapter;
		this.holder = holder;
		this.webModel = webModel;
	}
	@Override
	public void onClick(View v) {
		WebModelAdapter.shareView = holder.shareIcon;
		adapter.handler.sendMessage(adapter.handler.obtainMessage(162, webModel));
	}
}
