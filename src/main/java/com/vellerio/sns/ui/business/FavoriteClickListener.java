/*
 * Tap handler for a feed row's favorite icon. It first stores that icon in WebModelAdapter's
 * static favoriteView and then sends 90 with the post, so the receiver can reach the icon through
 * getFavoriteView.
 */
package com.vellerio.sns.ui.business;

import android.view.View;

import com.vellerio.sns.model.WebModel;

final class FavoriteClickListener implements View.OnClickListener {
	final WebModelAdapter adapter;
	private final WebModelViewHolder holder;
	private final WebModel webModel;
	FavoriteClickListener(WebModelAdapter adapter, WebModelViewHolder holder, WebModel webModel) {
		this.adapter = adapter;
		this.holder = holder;
		this.webModel = webModel;
	}
	@Override
	public void onClick(View v) {
		WebModelAdapter.favoriteView = holder.favoriteIcon;
		adapter.handler.sendMessage(adapter.handler.obtainMessage(90, webModel));
	}
}
