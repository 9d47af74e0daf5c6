/*
 * On a click, stores this row's thumb ImageView in the adapter's static thumbView and then asks
 * the adapter to load thumbUrl for this holder.
 */
package com.vellerio.sns.ui.business;

import android.view.View;

import com.vellerio.sns.model.WebModel;

/**
 * <p>Title: 图片显示点击Task</p>
 * 
 */

final class ThumbClickListener implements View.OnClickListener {
	
	private final String thumbUrl;
	private final ViewHolder holder;
	private final WebModel model;
	
	final WeiboListAdapter outer;
   
    ThumbClickListener(WeiboListAdapter outer, ViewHolder holder, String thumbUrl, WebModel model) {
        super();
        this.outer = outer;
        this.holder = holder;
        this.thumbUrl = thumbUrl;
        this.model = model;
    }

    public final void onClick(View view) {
    	// This assignment comes before loadThumb, so that call already sees this row's view in the
    	// shared static thumbView.
    	WeiboListAdapter.thumbView = this.holder.thumb;
    	WeiboListAdapter.loadThumb(this.thumbUrl, this.holder);
    }
}
