/*
 * Supplies the two pages of the message board pager, SysAtmeFragment at position 0 and
 * SysPrivateFragment at 1.
 */
package com.vellerio.sns.ui.more.business;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.vellerio.sns.ui.more.SysAtmeFragment;
import com.vellerio.sns.ui.more.SysPrivateFragment;

/**
 * 我的消息看板，标签切换
 */

public class SysFragmentViewAdapter extends FragmentPagerAdapter {

    /**
     * Fragment的数量
     */
    private int count;


    /**
     * 构造函数
     *
     * @param fm
     */
    public SysFragmentViewAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 更新
     */
    public final void updateCount() {
        // Count starts at 0, so the pager shows no pages until this runs once.
        count = 2;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment frag;
        switch (position) {
            case 0:
                // Each page comes from its fragment class's getInstance rather than a new object;
                // any other position throws IllegalStateException.
                frag = SysAtmeFragment.getInstance();
                break;
            case 1:
                frag = SysPrivateFragment.getInstance();
                break;
            default:
                throw new IllegalStateException("Tab index out of bound.");
        }
        return frag;
    }

}
