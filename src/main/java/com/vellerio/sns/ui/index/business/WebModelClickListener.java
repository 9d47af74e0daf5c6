/*
 * Click handler that WebModelAdapter attaches to a thumbnail when it is not on Wi-Fi. On tap it
 * points the adapter's static thumbnail field at this row's view and loads the first type_1
 * thumbnail of the post captured when the row was bound.
 */
package com.vellerio.sns.ui.index.business;

import android.view.View;

import com.vellerio.sns.model.WebModel;

final class WebModelClickListener implements View.OnClickListener {
	private final WebModelViewHolder holder;
	private final WebModel model;
	final WebModelAdapter adapter;

	WebModelClickListener(WebModelAdapter adapter, WebModelViewHolder holder, WebModel model) {
		this.adapter = adapter;
		this.holder = holder;
		this.model = model;
	}

	public void onClick(View v) {
		WebModelAdapter.thumbnail = holder.thumbnail;
		adapter.loadThumbnail(holder, model);
	}
}
