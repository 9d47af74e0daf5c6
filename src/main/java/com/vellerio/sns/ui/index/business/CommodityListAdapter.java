/*
 * Feeds a list with commodity items shown only as their trimmed names, inflating sort_item rows
 * and reusing them through a holder kept in each row's tag. setItems swaps in a new list and
 * refreshes the view.
 */
package com.vellerio.sns.ui.index.business;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.CommodityModel;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class CommodityListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<CommodityModel> items;

	public CommodityListAdapter() {
		this.inflater = LayoutInflater.from(PrefsHelper.getContext());
		this.items = new ArrayList<CommodityModel>();
	}

	public final void setItems(List<CommodityModel> itemList) {
		// A null list becomes an empty one, so getCount returns 0 instead of throwing.
		if (itemList == null)
			items = new ArrayList<CommodityModel>();
		else
			items = itemList;

		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position is the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommodityViewHolder holder;
		if (convertView == null) {
			// With a null parent, the row is not attached here and its root layout parameters come
			// from the list view instead.
			convertView = this.inflater.inflate(R.layout.sort_item,
					null);
			holder = new CommodityViewHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.type_name);

			convertView.setTag(holder);
		} else {
			holder = (CommodityViewHolder) convertView.getTag();
		}

		CommodityModel item = this.items.get(position);
		// No exception is caught in this method, so a null name throws out of getView.
		holder.nameView.setText(item.getName().trim());

		return convertView;
	}
}
