/*
 * Holds a trade row's icon and title views so that getView can skip repeated findViewById calls
 * when it rebinds a recycled row.
 */
package com.vellerio.sns.ui.business;

import android.widget.ImageView;
import android.widget.TextView;

final class TradeOneViewHolder {
	public ImageView icon;
	public TextView  title;
	final TradeOneAdapter owner;

	TradeOneViewHolder(TradeOneAdapter tradeOneAdapter) {
		this.owner = tradeOneAdapter;
	}

	
}
