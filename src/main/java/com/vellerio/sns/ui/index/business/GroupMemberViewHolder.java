/*
 * Caches the five views of one group member item, so getView can rebind a recycled view without
 * looking them up again.
 */
package com.vellerio.sns.ui.index.business;

import android.widget.ImageView;
import android.widget.TextView;

final class GroupMemberViewHolder {

	final GroupMemberAdapter adapter;
	
	GroupMemberViewHolder(GroupMemberAdapter adapter) {
		this.adapter = adapter;
	}
	
	public ImageView avatarView;
	public TextView nameView;
	public TextView weiboCountView;
	public TextView followersView;
	public TextView followedView;

}
