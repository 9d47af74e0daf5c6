/*
 * A two-tab header for the message board: each tab is a TextView whose background swaps between a
 * normal and a selected drawable, and a click selects the tab and, when set up, moves the pager.
 * Tabs and both drawable lists are filled in the same order, so index i addresses the same tab in
 * all three.
 */
package com.vellerio.sns.ui.more.business;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.business.ListItemMarker;

import java.util.ArrayList;

/**
 * 我的消息看板top
 */

public class SysTextTopView extends LinearLayout {

    /**
     * Read by TabClickListener: the pager is moved only when this is non-null, so setCallback and
     * setViewPager both need calling before clicks change pages.
     */
    ListItemMarker callback;
    ViewPager viewPager;
    private TextView tabOne;
    private TextView tabTwo;
    private ArrayList<TextView> tabViews;
    private ArrayList<Integer> normalBackgrounds;
    private ArrayList<Integer> selectedBackgrounds;
    private final int firstIndex = 0;
    private final int secondIndex = 1;
    private final int thirdIndex = 2;

    /**
     * 构造函数
     *
     * @param context
     * @param attrs
     */
    public SysTextTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors run the same setup, so the view works from XML or from code.
        initViews();
    }

    /**
     * 构造函数
     *
     * @param context
     */
    public SysTextTopView(Context context) {
        super(context);
        initViews();
    }

    /**
     * 初始化
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sys_text_top, this);
        tabOne = (TextView) view.findViewById(R.id.sys_message_item_atme);
        tabTwo = (TextView) view.findViewById(R.id.sys_message_item_private);
        // Listeners carry the tab index 0 or 1, matching the list positions below.
        tabOne.setOnClickListener(new TabClickListener(this, firstIndex));
        tabTwo.setOnClickListener(new TabClickListener(this, secondIndex));
        tabViews = new ArrayList<TextView>();
        tabViews.add(tabOne);
        tabViews.add(tabTwo);
        normalBackgrounds = new ArrayList<Integer>();
        normalBackgrounds.add(R.drawable.sys_atme_left_n);
        normalBackgrounds.add(R.drawable.sys_private_right_n);
        selectedBackgrounds = new ArrayList<Integer>();
        selectedBackgrounds.add(R.drawable.sys_atme_left_s);
        selectedBackgrounds.add(R.drawable.sys_private_right_s);
    }

    /**
     * 选择当前Tab
     *
     * @param index
     */
    public final void selectTab(int index) {
        // Every tab is restyled on each call; an index other than 0 or 1 leaves both tabs on their
        // normal background.
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setBackgroundResource(i == index ? selectedBackgrounds.get(i) : normalBackgrounds.get(i));
        }
    }

    /**
     * 设置viewpager
     *
     * @param viewPager viewPager
     */
    public final void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * 设置callback
     *
     * @param callback callback
     */
    public final void setCallback(ListItemMarker callback) {
        this.callback = callback;
    }
}
