/*
 * Widget that shows one titled group of options as a flow of RadioButton rows, and tells each
 * button's listener which group type it belongs to. Selection is shown only through the background
 * drawables that OptionClickListener swaps; nothing here records which option is chosen.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.view.FlowLayout;

/**
 * 选项组控件
 */
public final class OptionGroupView extends LinearLayout
{
	private TextView titleView;
	
	FlowLayout optionsLayout;
	
	private OptionGroup group;

	/**
	 * Tags start at this value and go up by one per option. They are therefore distinct within one
	 * group, which is the only scope the click listener compares.
	 */
	private int nextTagId = 123456;
	
	Handler handler;
	
	int optionType;
	
	public OptionGroupView(Context context, OptionGroup group, Handler handler, int type)
	{
		super(context);
		
		this.handler = handler;
		this.group = group;
		this.optionType = type;

		// Load layout
		LayoutInflater inflater = LayoutInflater.from(PrefsHelper.getContext());
		View view = inflater.inflate(R.layout.goods_option_group, null);
		this.titleView = (TextView) view.findViewById(R.id.tv_option_name);
		this.optionsLayout = (FlowLayout) view.findViewById(R.id.layout_option);
		this.addView(view);
		
		renderOptions();
	}
	
	private void renderOptions()
	{
		this.titleView.setText(this.group.getTitle());
		// group.getOptions() must not be null; an empty list leaves only the title.
		this.optionsLayout.removeAllViews();
		
		for (String option : this.group.getOptions())
		{
			View tagView = LayoutInflater.from(PrefsHelper.getContext()).inflate(R.layout.goods_option_button, null);
			RadioButton button = (RadioButton) tagView.findViewById(R.id.rb_edit);
			tagView.setTag(Integer.valueOf(this.nextTagId++));
			button.setText(option);
			this.optionsLayout.addView(tagView);

			button.setOnClickListener(new OptionClickListener(this, tagView, button));
		}		
	}
}
