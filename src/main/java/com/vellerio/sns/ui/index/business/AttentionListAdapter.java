/*
 * Binds AttentionModel rows to list items that show an avatar, a name and a follow-state icon.
 * Each item view is recycled through an AttentionViewHolder kept in its tag. A FollowClickListener
 * is built on every bind, and it reports taps through the Handler given to the constructor.
 * setAttentionList swaps the backing list and triggers a redraw.
 */
package com.vellerio.sns.ui.index.business;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.AttentionModel;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class AttentionListAdapter extends BaseAdapter {
	
	Handler handler = null;
	/**
	 * Static, so it is shared by every adapter instance. Each constructor call replaces it with a
	 * fresh ImageView, and FollowClickListener overwrites it with the tapped row's button.
	 */
	static ImageView sharedImageView = null;
	
	private List<AttentionModel> attentionList;
	private Activity activity;
	private LayoutInflater inflater;
	
	public static ImageView getSharedImageView() {
		return sharedImageView;
	}
	
	public AttentionListAdapter(Activity a, Handler h) {
		activity = a;
		handler = h;
		sharedImageView = new ImageView(PrefsHelper.getContext());
		inflater = LayoutInflater.from(PrefsHelper.getContext());
		// Starts empty so getCount returns 0 until setAttentionList is called.
		attentionList = new ArrayList<AttentionModel>();
	}

	/**
	 * Keeps the caller's list by reference. It must not be null, since getCount and getView read
	 * it directly.
	 */
	public final void setAttentionList(List<AttentionModel> attentions) {
		attentionList = attentions;
		notifyDataSetChanged();
	}
	
	@Override
	public final int getCount() {
		return attentionList.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AttentionViewHolder holder = null;
		if (null == convertView) {
			convertView = inflater.inflate(  R.layout.activity_index_nearby_attention_items, null);

			holder = new AttentionViewHolder(this);
			holder.faceView = (ImageView) convertView.findViewById(R.id.Follow_list_photo);
			holder.nameView = (TextView) convertView.findViewById(R.id.Follow_list_name);
			holder.followButton = (ImageView) convertView.findViewById(R.id.Follow_interval);

			convertView.setTag(holder);
		} else {
			holder = (AttentionViewHolder) convertView.getTag();
		}

		AttentionModel attention = attentionList.get(position);
		ImageHelper.getInstance().setActivity(activity);
		ImageHelper.getInstance().displayImageNoFade(attention.getFace(), holder.faceView, R.drawable.activity_settings_default_user_icon);
		holder.nameView.setText(attention.getUname());
		
		// The Is_followed value picks the icon: "eachfollow" and "havefollow" each get their own
		// icon, and any other value gets the add icon. getIs_followed must not return null here.
		if(attention.getIs_followed().equals("eachfollow")) {
			holder.followButton.setImageResource(R.drawable.attention_each_other_icon);
		} else if(attention.getIs_followed().equals("havefollow")) {
			holder.followButton.setImageResource(R.drawable.attention_has_attention_icon);
		} else {
			holder.followButton.setImageResource(R.drawable.attention_add_icon);
		}
		// A new listener is attached on every bind, so a recycled view always reports the row it
		// currently shows.
		holder.followButton.setOnClickListener(new FollowClickListener(this, position, attention, holder));
		return convertView;
	}
	
}
