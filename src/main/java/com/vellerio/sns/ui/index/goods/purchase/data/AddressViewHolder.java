/*
 * Caches one row's two views in the row's tag so that recycled rows skip findViewById lookups.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import android.widget.TextView;

final class AddressViewHolder
{
	final AddressAdapter adapter;
	
	
	public TextView addressText;
	
	public TextView editButton;
	
	
	AddressViewHolder(AddressAdapter adapter)
	{
		this.adapter = adapter;
	}
}
