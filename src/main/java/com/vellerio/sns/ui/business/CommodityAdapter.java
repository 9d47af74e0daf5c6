/*
 * Shows commodity entries as list rows, each with an icon loaded through ImageHelper and the
 * entry's name. setItems swaps the whole backing list and triggers a redraw. getView reuses
 * recycled rows through an ItemViewHolder stored in each row's tag.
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
import com.vellerio.sns.model.CommodityModel;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class CommodityAdapter extends BaseAdapter {

	/**
	 * Static, so every adapter instance shares the activity from the latest constructor call.
	 * getView passes it to ImageHelper before each image load.
	 */
	private static Activity activity;

	private LayoutInflater inflater;
	private List<CommodityModel> items;

	public CommodityAdapter(Activity ac) {
		activity = ac;
		// Rows are inflated with the context from PrefsHelper, not with the activity passed in.
		inflater = LayoutInflater.from(PrefsHelper.getContext());
		items = new ArrayList<CommodityModel>();
	}

	public final void setItems(List<CommodityModel> items) {
		// The caller's list is kept by reference, so later changes to it appear here after the
		// adapter is notified again.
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
		// The position doubles as the id, so an id follows the slot and not the entry once
		// setItems reorders the list.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.commodity_item, null);
			holder = new ItemViewHolder();
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.item_commodity_image);
			holder.textView = (TextView) convertView
					.findViewById(R.id.item_commodity_name);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		CommodityModel item = items.get(position);
		// ImageHelper is a shared singleton, so its activity is set again on every bind.
		ImageHelper.getInstance().setActivity(activity);
		ImageHelper.getInstance().displayFadeImage(item.getIco(), holder.imageView,
				R.drawable.square_image_nor);
		holder.textView.setText(item.getName());

		return convertView;
	}
	
}
