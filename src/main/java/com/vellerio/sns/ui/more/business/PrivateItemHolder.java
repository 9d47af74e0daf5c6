/*
 * Holds the views of one SysPrivateAdapter row, looked up once when the row is inflated and reused
 * when it is recycled.
 */
package com.vellerio.sns.ui.more.business;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 我的讨论看板ViewHolder类
 */

final class PrivateItemHolder {

    /**
     * owner
     */
    final SysPrivateAdapter owner;

    /**
     * Row root whose background SysPrivateAdapter switches between the read and unread drawables.
     */
    public LinearLayout container;

    /**
     * 头像
     */
    public ImageView avatar;

    /**
     * 姓名
     */
    public TextView nameText;

    /**
     * 时间
     */
    public TextView timeText;

    /**
     * 内容
     */
    public TextView contentText;

    /**
     * 回复条数
     */
    public TextView countText;


    /**
     * 构造函数
     *
     * @param owner
     */
    PrivateItemHolder(SysPrivateAdapter owner) {
        this.owner = owner;
    }
}
