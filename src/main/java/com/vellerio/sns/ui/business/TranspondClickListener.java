/*
 * Click listener that WebModelAdapter binds to a row's transpond count, capturing one post. Unlike
 * the favorite and share listeners, it stores no view in the adapter's static fields.
 */
package com.vellerio.sns.ui.business;

import android.view.View;

import com.vellerio.sns.model.WebModel;

final class TranspondClickListener implements View.OnClickListener {
	final WebModelAdapter adapter;
	private final WebModel webModel;
	TranspondClickListener(WebModelAdapter adapter, WebModel webModel) {
		this.adapter = adapter;
		this.webModel = webModel;
	}
	@Override
	public void onClick(View v) {
		// Hands the tapped post to the adapter's handler as message 93.
		adapter.handler.sendMessage(adapter.handler.obtainMessage(93, webModel));
	}
}
