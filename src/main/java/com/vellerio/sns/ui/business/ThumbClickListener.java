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
	
	final WebModelAdapter2 outer;
   
    ThumbClickListener(WebModelAdapter2 outer, ViewHolder holder, String thumbUrl, WebModel model) {
        super();
        this.outer = outer;
        this.holder = holder;
        this.thumbUrl = thumbUrl;
        this.model = model;
    }

    /**
     * Stores this row's thumb as the static thumbView, then loads the image into it; attached only
     * when the row was bound without Wi-Fi.
     */
    public final void onClick(View view) {
    	WebModelAdapter2.thumbView = this.holder.thumb;
    	WebModelAdapter2.loadThumb(this.thumbUrl, this.holder);
    }
}
