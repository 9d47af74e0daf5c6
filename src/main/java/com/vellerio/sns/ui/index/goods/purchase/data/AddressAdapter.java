/*
 * List adapter that shows one row per address, displaying its address text and wiring an edit
 * button that reports the row's Address to the handler given at construction. Rows are recycled
 * through a view holder stored in each row's tag.
 */
package com.vellerio.sns.ui.index.goods.purchase.data;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.purchase.Address;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择列表适配器
 */
public final class AddressAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private List<Address> addresses;
	
	Handler handler;
	
	public AddressAdapter(Handler handler)
	{
		inflater = LayoutInflater.from(PrefsHelper.getContext());
		addresses = new ArrayList<Address>();
		
		this.handler = handler;
	}
	
	/**
	 * Keeps the passed list itself rather than a copy and redraws. The list must not be null,
	 * since getCount calls size on it.
	 */
	public final void setAddresses(List<Address> addresses)
	{
		this.addresses = addresses;
		
		notifyDataSetChanged();
	}
	
	@Override
	public final int getCount()
	{
		return addresses.size();
	}
	
	@Override
	public final Object getItem(int position)
	{
		return addresses.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, final ViewGroup parent)
	{
		final Address address = addresses.get(position);
		if (address == null)
		{
			return null;
		}
		
		AddressViewHolder holder;
		View view;
		if (convertView == null)
		{
			view = inflater.inflate(R.layout.goods_select_address, null);
			holder = new AddressViewHolder(this);
			
			holder.addressText = (TextView) view.findViewById(R.id.tv_address);
			holder.editButton = (TextView) view.findViewById(R.id.bt_option);
			
			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (AddressViewHolder) view.getTag();
		}
		holder.addressText.setText(address.getAddr_str());
		
		// A new listener is set on every bind so that a recycled row reports the address it now
		// shows, not the one it was first built for.
		holder.editButton.setOnClickListener(new AddressClickListener(this, address));
		
		return view;
	}
}
