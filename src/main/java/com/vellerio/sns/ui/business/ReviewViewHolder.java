/*
 * Caches a review row's name, time and content views, found once per inflated row.
 */
package com.vellerio.sns.ui.business;

import android.widget.TextView;

final class ReviewViewHolder {
	public TextView nameView;
	public TextView timeView;
	public TextView contentView;
	ReviewViewHolder() {}
}
