/*
 * Listener built on each bind of a row's favorite icon, holding that row's ViewHolder and
 * WebModel. A tap makes the holder's icon the one getFavoriteView returns, then posts the model to
 * the adapter's static handler as message 90.
 */
package com.vellerio.sns.ui.business;

import android.view.View;

import com.vellerio.sns.model.WebModel;

/**
 * <p>Title: 收藏点击Task</p>
 * 
 */

final class WeiboFavoriteClickListener implements View.OnClickListener {
	
	private final ViewHolder holder;
	private final WebModel model;
	final WeiboListAdapter outer;
    WeiboFavoriteClickListener(WeiboListAdapter outer, ViewHolder holder, WebModel model) {
        super();
        this.outer = outer;
        this.holder = holder;
        this.model = model;
    }

	/**
	 * Stores this row's favorite icon in the static field first, so whoever handles message 90 can
	 * update the icon that was tapped.
	 */
	public final void onClick(View view) {
		WeiboListAdapter.favoriteView = this.holder.favorite;
		WeiboListAdapter.handler.sendMessage(this.outer.handler.obtainMessage(90, model));
	}
}
