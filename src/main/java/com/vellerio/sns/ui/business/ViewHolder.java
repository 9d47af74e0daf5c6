/*
 * Plain holder for one row's views, with public fields and no logic. The thumb click listeners
 * read its thumb field and pass the whole holder to WeiboListAdapter.loadThumb.
 */
package com.vellerio.sns.ui.business;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * <p>Title: Web类对象视图</p>
 * 
 */

final class ViewHolder {
    public LinearLayout row;
    public ImageView thumb;
    public ImageView face;
    public TextView userName;
    public TextView time;
    public TextView content;
    public LinearLayout transpondLayout;
    public TextView transpondName;
    public TextView fromText;
    public TextView comment;
    public TextView transpond;
    public ImageView favorite;
    public ImageView share;
    final WeiboListAdapter outer;
    
    ViewHolder(WeiboListAdapter outer) {
        super();
        this.outer = outer;
   }
}
