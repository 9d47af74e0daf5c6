/*
 * Caches a list row's name view so recycled rows skip the lookup.
 */
package com.vellerio.sns.ui.index.business;

import android.widget.TextView;

final class CommodityViewHolder {
	final CommodityListAdapter adapter;
	public TextView nameView;

	CommodityViewHolder(CommodityListAdapter adapter) {
		this.adapter = adapter;
	}
}
