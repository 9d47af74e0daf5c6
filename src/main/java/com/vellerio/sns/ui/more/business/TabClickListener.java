package com.vellerio.sns.ui.more.business;

import android.view.View;

/**
 * Tab Click Listener.
 */

final class TabClickListener implements View.OnClickListener {

    /**
     * owner
     */
    final SysTextTopView owner;

    /**
     * 索引
     */
    private int index;

    /**
     * 构造函数
     *
     * @param owner owner
     * @param index index
     */
    public TabClickListener(SysTextTopView owner, int index) {
        this.owner = owner;
        this.index = index;

    }

    /**
     * onClick
     */
    @Override
    public final void onClick(View v) {

        // The tab look is updated on every click, even when the pager is not moved.
        owner.selectTab(index);

        if (owner.callback != null) {
            // The listener's index is passed unchanged as the pager page.
            owner.viewPager.setCurrentItem(index);
        }
    }
}
