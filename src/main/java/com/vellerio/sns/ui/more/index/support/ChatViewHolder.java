/*
 * Caches the time, avatar and content views of one chat row. ChatAdapter keeps it in the row's
 * tag, so recycled rows skip findViewById.
 */
package com.vellerio.sns.ui.more.index.support;

import android.widget.ImageView;
import android.widget.TextView;

final class ChatViewHolder {
	public TextView timeView;
	public ImageView avatarView;
	public TextView contentView;
	final ChatAdapter adapter;

	ChatViewHolder(ChatAdapter adapter) {
		this.adapter = adapter;
	}

}
