/*
 * Holds one grid cell's views so CommodityGridAdapter can rebind a recycled cell without looking
 * them up again.
 */
package com.vellerio.sns.ui.index.business;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellerio.sns.view.RoundAngleImageView;

final class CommodityGridHolder {
	final CommodityGridAdapter adapter;
	public LinearLayout container;
	public RoundAngleImageView imageView;
	public TextView nameView;

	CommodityGridHolder(CommodityGridAdapter adapter) {
		this.adapter = adapter;
	}
}
