/*
 * Holds the header views of one order row, so that OrderAdapter looks them up only once for each
 * inflated row.
 */
package com.vellerio.sns.ui.more.business;

import android.widget.LinearLayout;
import android.widget.TextView;

final class OrderViewHolder {

	public TextView sellerNameView;
	public LinearLayout goodsContainer;
	public TextView statusView;
	public TextView orderSnView;

}
