/*
 * Shows group members in a list, binding an avatar, a name and three count fields into each item
 * view. Item views are recycled, and their child views are cached in a GroupMemberViewHolder kept
 * in the tag. setMembers swaps the backing list and requests a redraw.
 */
package com.vellerio.sns.ui.index.business;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.GroupMember;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class GroupMemberAdapter extends BaseAdapter {
	
	private List<GroupMember> members;
	/**
	 * This adapter's activity, which it hands to ImageHelper on each bind.
	 */
	private Activity activity;
	private LayoutInflater inflater;
	
	public GroupMemberAdapter(Activity a) {
		activity = a;
		inflater = LayoutInflater.from(PrefsHelper.getContext());
		// Starts empty so the list shows no rows until setMembers is called.
		members = new ArrayList<GroupMember>();
	}

	/**
	 * Keeps the caller's list by reference. It must not be null, because getCount and getView read
	 * it directly.
	 */
	public final void setMembers(List<GroupMember> m) {
		members = m;
		notifyDataSetChanged();
	}
	
	@Override
	public final int getCount() {
		return members.size();
	}

	@Override
	public final Object getItem(int position) {
		// Unlike getItemId, which returns the position, this returns the member itself.
		return members.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		GroupMemberViewHolder holder = null;
		// A view is inflated only when there is none to reuse. Otherwise the holder comes from the
		// tag, so each inflated view must get its tag before it is returned.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.fragment_group_figure_item, null);
			
			holder = new GroupMemberViewHolder(this);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.Microblog_list_photo);
			holder.nameView = (TextView) convertView.findViewById(R.id.Microblog_list_name);
			holder.weiboCountView = (TextView) convertView.findViewById(R.id.weibo_count);
			holder.followersView = (TextView) convertView.findViewById(R.id.followers);
			holder.followedView = (TextView) convertView.findViewById(R.id.followed);

			convertView.setTag(holder);
		} else {
			holder = (GroupMemberViewHolder) convertView.getTag();
		}
		
		GroupMember member = members.get(position);
		ImageHelper.getInstance().setActivity(activity);
		ImageHelper.getInstance().displayImageNoFade( member.getFace(), holder.avatarView, R.drawable.activity_settings_default_user_icon);
		holder.nameView.setText(member.getName());
		holder.weiboCountView.setText(member.getWeibo_count());
		holder.followersView.setText(member.getFollowers_count());
		holder.followedView.setText(member.getFollowed_count());
		
		return convertView;
	}

}
