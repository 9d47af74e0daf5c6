/*
 * Holds the icon, title and subtitle views of one SiteAdapter row so a recycled row can be rebound
 * without new lookups.
 */
package com.vellerio.sns.ui.more.business;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder类
 */
final class ItemHolder {

    /**
     * owner
     */
    final SiteAdapter owner;

    /**
     * 图标
     */
    public ImageView icon;

    /**
     * 标题
     */
    public TextView title;

    /**
     * 副标题
     */
    public TextView subtitle;

    /**
     * 构造函数
     *
     * @param owner
     */
    ItemHolder(SiteAdapter owner) {
        this.owner = owner;
    }

}
