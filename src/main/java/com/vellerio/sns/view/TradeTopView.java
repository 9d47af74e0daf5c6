/*
 * A two-tab header inflated into itself from view_trade_top. Each tab gets a TabClickListener with
 * its own index. A click repaints the tab backgrounds through selectTab and, once a marker has
 * been set, moves the ViewPager to that index.
 */
package com.vellerio.sns.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.business.ListItemMarker;

import java.util.ArrayList;

public class TradeTopView extends LinearLayout {

	private LinearLayout tabFirst;
	private LinearLayout tabSecond;
	private ArrayList<LinearLayout> tabs;
	/**
	 * normalBackgrounds and selectedBackgrounds are indexed like tabs, so a third tab needs
	 * entries in all three lists.
	 */
	private ArrayList<Integer> normalBackgrounds;
	private ArrayList<Integer> selectedBackgrounds;

	ListItemMarker marker;
	ViewPager viewPager;

	@SuppressWarnings("unused")
	private final int firstTab = 0;

	@SuppressWarnings("unused")
	private final int secondTab = 1;

	public TradeTopView(Context context) {
		super(context);

		initViews();
	}

	public TradeTopView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Passing this as the root attaches the inflated layout as children of this LinearLayout.
		View view = inflater.inflate(R.layout.view_trade_top, this);

		tabFirst = (LinearLayout) view.findViewById(R.id.first_layout);
		tabSecond = (LinearLayout) view.findViewById(R.id.second_layout);

		tabFirst.setOnClickListener(new TabClickListener(this, firstTab));
		tabSecond.setOnClickListener(new TabClickListener(this, secondTab));

		tabs = new ArrayList<LinearLayout>();
		tabs.add(tabFirst);
		tabs.add(tabSecond);

		normalBackgrounds = new ArrayList<Integer>();
		normalBackgrounds.add(R.drawable.middle_imageview_bg_normal);
		normalBackgrounds.add(R.drawable.right_imageview_bg_normal);

		selectedBackgrounds = new ArrayList<Integer>();
		selectedBackgrounds.add(R.drawable.middle_imageview_bg_focused);
		selectedBackgrounds.add(R.drawable.right_imageview_bg_focused);
	}

	public final void selectTab(int index) {
		// The tab at index gets its focused drawable and each other tab gets its normal one; an
		// index outside 0 to 1 leaves both tabs normal.
		for (int i = 0; i < tabs.size(); i++) {
			tabs.get(
					i)
					.setBackgroundResource(
							index == i ? selectedBackgrounds.get(i)
									: normalBackgrounds.get(i));
		}
	}

	public final void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	/**
	 * Once a marker is set, setViewPager must have been called before any click, since the
	 * listener then pages the viewPager.
	 */
	public final void setMarker(ListItemMarker marker) {
		this.marker = marker;
	}

}
