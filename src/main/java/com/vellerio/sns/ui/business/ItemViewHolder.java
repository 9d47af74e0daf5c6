/*
 * Holds one image view and one text view for a list row.
 */
package com.vellerio.sns.ui.business;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	public ImageView imageView;
	public TextView textView;
	ItemViewHolder() {}
}
