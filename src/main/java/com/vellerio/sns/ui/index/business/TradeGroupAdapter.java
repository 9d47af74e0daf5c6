/*
 * Turns a list of TradeGroup items into trade_group_item rows showing each group's logo, name,
 * member count, tag, time and intro. setTradeGroups replaces the list and redraws. getView reuses
 * row views through a TradeGroupViewHolder stored in the view tag. It loads the logo through the
 * shared ImageHelper singleton without a fade and falls back to icon_group.
 */
package com.vellerio.sns.ui.index.business;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.TradeGroup;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class TradeGroupAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	private List<TradeGroup> tradeGroups;

	/**
	 * Starts with an empty list, so getCount is 0 until setTradeGroups supplies data. The inflater
	 * uses PrefsHelper's context, while the activity is kept for ImageHelper.
	 */
	public TradeGroupAdapter(Activity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(PrefsHelper.getContext());
		this.tradeGroups = new ArrayList<TradeGroup>();
	}

	/**
	 * Stores the caller's list by reference and redraws at once.
	 */
	public void setTradeGroups(List<TradeGroup> tradeGroups) {
		this.tradeGroups = tradeGroups;
		notifyDataSetChanged();
	}

	public int getCount() {
		return tradeGroups.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TradeGroupViewHolder holder;
		// Only a new row pays for inflation and the six findViewById lookups; a recycled row gets
		// its holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.trade_group_item, null);
			holder = new TradeGroupViewHolder();
			holder.logo = (ImageView) convertView.findViewById(R.id.trade_group_image);
			holder.name = (TextView) convertView.findViewById(R.id.trade_group_name);
			holder.memberCount = (TextView) convertView.findViewById(R.id.trade_group_usercount);
			holder.tag = (TextView) convertView.findViewById(R.id.trade_group_tag);
			holder.time = (TextView) convertView.findViewById(R.id.trade_group_addtime);
			holder.intro = (TextView) convertView.findViewById(R.id.trade_group_group_intro);
			convertView.setTag(holder);
		} else {
			holder = (TradeGroupViewHolder) convertView.getTag();
		}
		TradeGroup tradeGroup = tradeGroups.get(position);
		
		//加载图片
		ImageHelper.getInstance().setActivity(activity);
		ImageHelper.getInstance().displayImageNoFade(tradeGroup.getLogo(), holder.logo, R.drawable.icon_group);
		
		holder.name.setText(tradeGroup.getName());
		holder.memberCount.setText(tradeGroup.getMembercount());
		holder.tag.setText(tradeGroup.getTag());
		holder.time.setText(tradeGroup.getTime());
		// The intro is shown only when it has a non-blank character. The prefix from
		// R.string.group_intro is joined to the untrimmed intro, so " Hi" becomes prefix plus "
		// Hi", while null or "   " gives an empty text, which also clears text left over in a
		// recycled row.
		if(tradeGroup.getIntro() != null && tradeGroup.getIntro().trim().length() != 0){
			holder.intro.setText(PrefsHelper.getContext().getResources().getString(R.string.group_intro)+tradeGroup.getIntro());
		} else {
			holder.intro.setText("");
		}
		return convertView;
	}
	
}
