/*
 * Tap handler that WebModelAdapter attaches to a type "1" post's thumbnail when Wi-Fi is off. The
 * tap records the row's thumbnail view in the static thumbView and loads the captured URL through
 * loadThumbnail.
 */
package com.vellerio.sns.ui.business;

import android.view.View;

import com.vellerio.sns.model.WebModel;

final class TypeOneImageClickListener implements View.OnClickListener {
	final WebModelAdapter adapter;
	private final WebModelViewHolder holder;
	private final String thumbUrl;
	private final WebModel webModel;
	TypeOneImageClickListener(WebModelAdapter adapter, WebModelViewHolder holder, String thumbUrl, WebModel webModel) {
		this.adapter = adapter;
		this.holder = holder;
		this.thumbUrl = thumbUrl;
		this.webModel = webModel;
	}
	@Override
	public void onClick(View v) {
		WebModelAdapter.thumbView = holder.thumbView;
		WebModelAdapter.loadThumbnail(thumbUrl, holder);
	}
}
