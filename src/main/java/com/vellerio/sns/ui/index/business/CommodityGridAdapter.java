/*
 * Feeds a grid with commodity items, one inflated sort_big_item cell per item showing its icon,
 * its trimmed name and a background that depends on whether the item is selected. Cells are
 * recycled through a holder kept as the view's tag. Image loading goes through the shared
 * ImageHelper instance, which is handed this adapter's activity before each load.
 */
package com.vellerio.sns.ui.index.business;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.CommodityModel;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public final class CommodityGridAdapter extends BaseAdapter {
	/**
	 * Static, so the activity from the most recent constructor call is shared by every instance of
	 * this adapter.
	 */
	private static Activity activity;
	private LayoutInflater inflater;
	private List<CommodityModel> items;

	public CommodityGridAdapter(Activity activity) {
		CommodityGridAdapter.activity = activity;
		// The inflater is built from the context PrefsHelper returns, not from the activity passed
		// in.
		this.inflater = LayoutInflater.from(PrefsHelper.getContext());
		this.items = new ArrayList<CommodityModel>();
	}

	public final void setItems(List<CommodityModel> itemList) {
		// The caller's list is stored as is, so the grid reads that same list object after the
		// refresh.
		items = itemList;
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
		// The position doubles as the id, so an item's id changes if the list is reordered or
		// replaced.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Any exception while binding, such as a null name, is logged and the view is still
		// returned, possibly only partly bound.
		try {
			CommodityGridHolder holder;
			if (convertView != null) {
				// A recycled view already carries the holder that was attached when it was first
				// inflated below.
				holder = (CommodityGridHolder) convertView.getTag();
			} else {
				convertView = inflater.inflate(R.layout.sort_big_item, null);
				holder = new CommodityGridHolder(this);
				holder.container = (LinearLayout) convertView.findViewById(R.id.grid_item_container);
				holder.imageView = (RoundAngleImageView) convertView.findViewById(R.id.goods_img);
				holder.nameView = (TextView) convertView.findViewById(R.id.type_name);

				convertView.setTag(holder);
			}
			CommodityModel item = this.items.get(position);

			// The helper is a shared instance, so the activity is set again on every bind, just
			// before the load.
			ImageHelper.getInstance().setActivity(activity);
			ImageHelper.getInstance().displayFadeImage(item.getIco(),
					holder.imageView, R.drawable.square_image_nor);

			// The colour is set on every bind, so a recycled cell never keeps the previous item's
			// background.
			holder.container
					.setBackgroundResource(item.isSelect() ? R.color.sort_big_sel
							: R.color.sort_big_nor);
			holder.nameView.setText(item.getName().trim());
		} catch (Exception e) {
			Log.e("Sample_sns", "getview exception:" + e.toString());
		}
		return convertView;
	}
}
