/*
 * List adapter for a chat conversation. Each row uses one of two layouts, one for the logged-in
 * user's own messages and one for the other party's. Each row shows the sender's avatar, the time,
 * and the text with smileys converted.
 */
package com.vellerio.sns.ui.more.index.support;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.ChatMess;
import com.vellerio.sns.ui.business.UserManager;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.util.SmileyParser;

import java.util.ArrayList;
import java.util.List;

public final class ChatAdapter extends BaseAdapter {
	private List<ChatMess> chatList;
	private LayoutInflater inflater;
	/**
	 * Static, so every adapter shares one activity: the latest constructor call replaces it, and
	 * getView hands it to ImageHelper.
	 */
	private static Activity activity;

	public ChatAdapter(Activity activity) {
		super();
		ChatAdapter.activity = activity;
		// The inflater comes from the context PrefsHelper holds, not from the activity passed in.
		inflater = LayoutInflater.from(PrefsHelper.getContext());
		chatList = new ArrayList<ChatMess>();
	}

	/**
	 * 清除聊天记录
	 */
	public void clearChats() {
		// This clears whatever list the adapter holds, which after setChats is the caller's own
		// list.
		chatList.clear();
		notifyDataSetChanged();
	}

	public void setChats(List<ChatMess> chatList) {
		// The caller's list is used directly, and later changes to it appear on the next notify.
		this.chatList = chatList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return chatList.size();
	}

	@Override
	public Object getItem(int position) {
		return chatList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 自己发的消息和对方的消息使用不同的布局，复用时需分开
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		UserManager.getInstance();
		// Type 0 is an own message and 1 is anyone else's. This must match the layout getView
		// inflates, so a recycled view always has the right layout for its row.
		return UserManager.getUser().getUid().equals(chatList.get(position).getFrom_uid()) ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatViewHolder viewHolder;
		ChatMess chat = chatList.get(position);
		UserManager.getInstance();
		String userId = UserManager.getUser().getUid();

		// Filled in on both branches below: the cached user's avatar for own messages, otherwise
		// the sender's avatar from the message.
		String avatar = "";
		if (convertView == null) {
			if (userId.equals(chat.getFrom_uid())) {
				convertView = inflater.inflate(R.layout.listview_item_user_my_chat, null);

				UserManager.getInstance();
				avatar = UserManager.getUser().getUface();
			} else {
				convertView = inflater.inflate(R.layout.listview_item_user_chat, null);

				avatar = chat.getFrom_face();
			}
			viewHolder = new ChatViewHolder(this);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.chat_time_textview);
			viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.chat_avatar_imageview);
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.chat_content_textview);

			convertView.setTag(viewHolder);
		} else {
			// The tag was set when the view was inflated. Because the view types keep layouts
			// apart, only the avatar URL needs to be worked out again.
			viewHolder = (ChatViewHolder) convertView.getTag();
			// 复用的视图同样要显示正确的头像
			if (userId.equals(chat.getFrom_uid())) {
				UserManager.getInstance();
				avatar = UserManager.getUser().getUface();
			} else {
				avatar = chat.getFrom_face();
			}
		}

		// ImageHelper is a shared instance, so the activity is set again before each load.
		ImageHelper.getInstance().setActivity(activity);
		ImageHelper.getInstance().displayFadeImage(avatar, viewHolder.avatarView, R.drawable.default_avatar);
		viewHolder.timeView.setText(chat.getCtime());
		SmileyParser.getInstance();
		// Converts smiley codes in the text to a displayable CharSequence, which is set on the
		// content view.
		CharSequence span = SmileyParser.convertSmileys(chat.getContent());
		viewHolder.contentView.setText(span);
		return convertView;
	}

}
