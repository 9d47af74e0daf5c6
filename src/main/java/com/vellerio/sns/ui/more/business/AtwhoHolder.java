/*
 * Holds the avatar and name views of one AtwhoAdapter row so a recycled row can be rebound without
 * looking them up again.
 */
package com.vellerio.sns.ui.more.business;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * @信息ViewHolder类
 */

final class AtwhoHolder {

    /**
     * owner
     */
    final AtwhoAdapter owner;

    /**
     * 头像
     */
    public ImageView avatar;

    /**
     * 名字
     */
    public TextView nameText;

    /**
     * 构造函数
     * 
     * @param owner
     */
    AtwhoHolder(AtwhoAdapter owner) {
        this.owner = owner;
    }
}
