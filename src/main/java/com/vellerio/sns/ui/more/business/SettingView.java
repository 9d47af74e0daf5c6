/*
 * A three-row settings panel inflated from setting_view, where each row has a title, a subtitle
 * and an arrow icon, and one row at a time can be drawn as selected. The constructor looks up the
 * twelve views, gives each row a click listener carrying its index, and collects the views into
 * four lists in row order so that selectTab can restyle row i through index i.
 */
package com.vellerio.sns.ui.more.business;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellerio.sns.R;

import java.util.ArrayList;

/**
 * 设置View
 */

public class SettingView extends LinearLayout {
    /**
     * listener
     */
    BusinessCallback listener;

    /**
     * Row indexes handed to the click listeners; they match the list positions filled in the
     * constructor.
     */
    private final int firstTab = 0;
    private final int secondTab = 1;
    private final int thirdTab = 2;

    /**
     * Parallel lists: position i in each belongs to row i.
     */
    private ArrayList<RelativeLayout> tabLayouts;
    private ArrayList<TextView> titles;
    private ArrayList<TextView> subtitles;
    private ArrayList<ImageView> icons;

    /**
     * view
     */
    private RelativeLayout tabLayoutOne;
    private RelativeLayout tabLayoutTwo;
    private RelativeLayout tabLayoutThree;
    private TextView titleOne;
    private TextView titleTwo;
    private TextView titleThree;
    private TextView subtitleOne;
    private TextView subtitleTwo;
    private TextView subtitleThree;
    private ImageView iconOne;
    private ImageView iconTwo;
    private ImageView iconThree;

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below search them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.setting_view, this);
        tabLayoutOne = (RelativeLayout) view.findViewById(R.id.tab_layout_1);
        tabLayoutTwo = (RelativeLayout) view.findViewById(R.id.tab_layout_2);
        tabLayoutThree = (RelativeLayout) view.findViewById(R.id.tab_layout_3);
        titleOne = (TextView) view.findViewById(R.id.item_title_1);
        titleTwo = (TextView) view.findViewById(R.id.item_title_2);
        titleThree = (TextView) view.findViewById(R.id.item_title_3);
        subtitleOne = (TextView) view.findViewById(R.id.item_subtitle_1);
        subtitleTwo = (TextView) view.findViewById(R.id.item_subtitle_2);
        subtitleThree = (TextView) view.findViewById(R.id.item_subtitle_3);
        iconOne = (ImageView) view.findViewById(R.id.item_icon_1);
        iconTwo = (ImageView) view.findViewById(R.id.item_icon_2);
        iconThree = (ImageView) view.findViewById(R.id.item_icon_3);

        // Each listener receives this view and its row index.
        tabLayoutOne.setOnClickListener(new SettingItemClickListener(this, firstTab));
        tabLayoutTwo.setOnClickListener(new SettingItemClickListener(this, secondTab));
        tabLayoutThree.setOnClickListener(new SettingItemClickListener(this, thirdTab)); 
        
        // Insertion order must stay one, two, three so the lists line up with the indexes above.
        tabLayouts = new ArrayList<RelativeLayout>();
        tabLayouts.add(tabLayoutOne);
        tabLayouts.add(tabLayoutTwo);
        tabLayouts.add(tabLayoutThree);
        subtitles = new ArrayList<TextView>();
        subtitles.add(subtitleOne);
        subtitles.add(subtitleTwo);
        subtitles.add(subtitleThree);
        titles = new ArrayList<TextView>();
        titles.add(titleOne);
        titles.add(titleTwo);
        titles.add(titleThree);
        icons = new ArrayList<ImageView>();
        icons.add(iconOne);
        icons.add(iconTwo);
        icons.add(iconThree);
    }

    /**
     * 选择当前Tab
     *
     * @param index
     */
    public final void selectTab(int index) {

        // Restyles every row, so a prior selection is cleared; an index outside 0 to 2 leaves all
        // three rows unselected.
        for (int i = 0; i < tabLayouts.size(); i++) {

            // The selected row gets the hover background, a cyan title and subtitle and the _s
            // arrow; the others get the plain background, a black title, a gray subtitle and the
            // _n arrow.
            tabLayouts.get(i).setBackgroundDrawable(i == index ? getResources().getDrawable(R.drawable.common_list_item_hover_bg) : getResources().getDrawable(R.drawable.common_list_item_bg));

            titles.get(i).setTextColor(getResources().getColor(i == index ? R.color.common_cyan_1 : R.color.common_black_1));

            subtitles.get(i).setTextColor(getResources().getColor(i == index ? R.color.common_cyan_1 : R.color.common_gray_2));

            icons.get(i).setImageResource(i == index ? R.drawable.common_arraw_right_s : R.drawable.common_arraw_right_n);
        }
    }

}
