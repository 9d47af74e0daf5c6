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
	
	final WebModelAdapter2 outer;
   
    TypeNineThumbClickListener(WebModelAdapter2 outer, ViewHolder holder, String thumbUrl, WebModel model) {
        super();
        this.outer = outer;
        this.holder = holder;
        this.thumbUrl = thumbUrl;
        this.model = model;
    }

    /**
     * Same loading as ThumbClickListener, attached to type "9" items; stores this thumb as the
     * static thumbView before loading.
     */
    public final void onClick(View view) {
    	WebModelAdapter2.thumbView = this.holder.thumb;
    	WebModelAdapter2.loadThumb(this.thumbUrl, this.holder);
    }
}
