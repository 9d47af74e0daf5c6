/*
 * Behaves exactly like ThumbClickListener: a click records the holder's thumb view in the
 * adapter's static thumbView, then loads thumbUrl into that holder.
 */
package com.vellerio.sns.ui.business;

import android.view.View;

import com.vellerio.sns.model.WebModel;

/**
 * <p>Title: Adapter图片显示点击Task</p>
 * 
 */

final class TypeNineThumbClickListener implements View.OnClickListener {
   
	private final String thumbUrl;
	private final ViewHolder holder;
	private final WebModel model;
	
	final WeiboListAdapter outer;
   
    TypeNineThumbClickListener(WeiboListAdapter outer, ViewHolder holder, String thumbUrl, WebModel model) {
        super();
        this.outer = outer;
        this.holder = holder;
        this.thumbUrl = thumbUrl;
        this.model = model;
    }

    public final void onClick(View view) {
    	// Because thumbView is static, the most recently clicked row replaces whatever view any
    	// earlier click stored there.
    	WeiboListAdapter.thumbView = this.holder.thumb;
    	WeiboListAdapter.loadThumb(this.thumbUrl, this.holder);
    }
}
