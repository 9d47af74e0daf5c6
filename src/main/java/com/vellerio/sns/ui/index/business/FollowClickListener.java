package com.vellerio.sns.ui.index.business;

import android.view.View;

import com.vellerio.sns.R;
import com.vellerio.sns.model.AttentionModel;

/**
 * Forwards follow-button taps to the adapter's handler. It sends message 87 (follow) when the model
 * says "unfollow" and 84 (unfollow) otherwise, with the model as obj.
 */
final class FollowClickListener implements View.OnClickListener {

	final AttentionListAdapter adapter;
	
	private final int position;
	private final AttentionModel attention;
	private final AttentionViewHolder holder;
	
	FollowClickListener(AttentionListAdapter adapter, int pos, AttentionModel a, AttentionViewHolder h) {
		this.adapter = adapter;
		position = pos;
		attention = a;
		holder = h;
	}
	
	@Override
	public void onClick(View v) {
		if (R.id.Follow_interval == v.getId()) {
			if("unfollow".equals(attention.getIs_followed())){
				// This is set before sending, so the handler can update this row's button through
				// getSharedImageView().
				adapter.sharedImageView = holder.followButton;
				adapter.handler.sendMessage(adapter.handler.obtainMessage(87, attention));
			}else{
				adapter.sharedImageView = holder.followButton;
				adapter.handler.sendMessage(adapter.handler.obtainMessage(84, attention));
			}
		}

	}

}
