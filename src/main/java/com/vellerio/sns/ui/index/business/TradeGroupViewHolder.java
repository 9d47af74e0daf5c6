/*
 * Holds the six views of one group row so TradeGroupAdapter can refill a recycled row without
 * looking them up again.
 */
package com.vellerio.sns.ui.index.business;

import android.widget.ImageView;
import android.widget.TextView;

final class TradeGroupViewHolder {
	public ImageView logo;
	public TextView name;
	public TextView memberCount;
	public TextView tag;
	public TextView time;
	public TextView intro;
}
