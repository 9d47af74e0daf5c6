/*
 * Shows first-level trades as list rows, each with a picture and a trimmed title. setItems
 * replaces the backing list and redraws. getView reuses recycled rows through a TradeOneViewHolder
 * kept in the row's tag and loads each picture through the shared ImageHelper.
 */
package com.vellerio.sns.ui.business;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.TradeOneModel;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class TradeOneAdapter extends BaseAdapter {

	/**
	 * Static, so all instances share the activity from the latest constructor call. It is given to
	 * ImageHelper before every image load.
	 */
	private static Activity activity;

	/**
	 * This field initializer runs before the constructor body and takes its context from
	 * PrefsHelper, not from the activity.
	 */
	private LayoutInflater inflater = LayoutInflater.from(PrefsHelper
			.getContext());
	private List<TradeOneModel> items;

	public TradeOneAdapter(Activity ac) {
		activity = ac;
		items = new ArrayList<TradeOneModel>();
	}

	public final void setItems(List<TradeOneModel> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position is the id, so ids do not stay with their entries after setItems installs a
		// reordered list.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		TradeOneViewHolder holder;
		TradeOneModel item = items.get(position);
		if (item == null) {
			convertView = null;
		} else {
			if (convertView == null) {
				convertView = inflater
						.inflate(R.layout.trade_item, null);
				holder = new TradeOneViewHolder(this);
				holder.icon = (ImageView) convertView
						.findViewById(R.id.item_tradeone_image);
				holder.title = (TextView) convertView
						.findViewById(R.id.item_tradeone_title);
				convertView.setTag(holder);
			} else {
				holder = (TradeOneViewHolder) convertView.getTag();
			}

			ImageHelper.getInstance().setActivity(activity);
			ImageHelper.getInstance().displayFadeImage(item.getPic(),
					holder.icon, R.drawable.square_image_nor);
			// The title must not be null for trim() to work, and any leading or trailing
			// whitespace is dropped from the row.
			holder.title.setText(item.getTitle().trim());
		}
		return convertView;
	}
}
