/*
 * Holds the three views of one attention list item, so getView can rebind them without looking
 * them up again.
 */
package com.vellerio.sns.ui.index.business;

import android.widget.ImageView;
import android.widget.TextView;

final class AttentionViewHolder {
	
	final AttentionListAdapter adapter;
	
	AttentionViewHolder(AttentionListAdapter adapter) {
		this.adapter = adapter;
	}
	
	public ImageView faceView;
	public TextView nameView;
	public ImageView  followButton;
	
}
