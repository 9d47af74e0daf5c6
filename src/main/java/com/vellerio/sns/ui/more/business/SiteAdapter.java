/*
 * List adapter that shows one row per SwitchingSiteModel, with an icon loaded through ImageHelper,
 * a title and a subtitle. Rows are recycled through an ItemHolder kept in the view tag. Each
 * inflated row looks up its three views once, and later binds only set values.
 */
package com.vellerio.sns.ui.more.business;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.SwitchingSiteModel;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class SiteAdapter extends BaseAdapter {

	private static Activity activity;

	private LayoutInflater inflater;
	private List<SwitchingSiteModel> sites;

	public SiteAdapter(Activity activity) {
		// The field is static, so creating another SiteAdapter changes the activity that every
		// existing instance passes to ImageHelper.
		SiteAdapter.activity = activity;
		inflater = LayoutInflater.from(PrefsHelper.getContext());
		sites = new ArrayList<SwitchingSiteModel>();
	}

	/**
	 * Keeps the caller's list as is. It must not be null, because getCount calls size on it.
	 */
	public void setSites(List<SwitchingSiteModel> sites) {
		this.sites = sites;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return sites.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;
		ItemHolder holder;
		if(v == null){
			v = inflater.inflate(R.layout.switching_site_item, null);
			holder = new ItemHolder(this);
			holder.icon = (ImageView) v.findViewById(R.id.item_icon);
			holder.title = (TextView) v.findViewById(R.id.item_title);
			holder.subtitle = (TextView) v.findViewById(R.id.item_subtitle);
			v.setTag(holder);
		}else{
			holder = (ItemHolder) v.getTag();
		}
		
		SwitchingSiteModel model = sites.get(position);
		// ImageHelper is shared, so the activity is set again before each load.
		ImageHelper.getInstance().setActivity(SiteAdapter.activity);
		ImageHelper.getInstance().displayFadeImage(model.getSiteImage(), holder.icon, R.drawable.orders_list_item_placeholder);
		holder.title.setText(model.getSiteName());
		holder.subtitle.setText(model.getSiteDescribe());
		
		return v;
	}

}
