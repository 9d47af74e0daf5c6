/*
 * Shows the private-message board as a list, one row per SysPrivate with avatar, name, time,
 * content and count, and a background that tells read rows from unread ones. setItems swaps in the
 * whole list, markItemRead flips one entry to read and refreshes, and getView reuses rows through
 * a PrivateItemHolder stored in each row's tag.
 */
package com.vellerio.sns.ui.more.business;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.SysPrivate;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 讨论看板adapter
 */

public final class SysPrivateAdapter extends BaseAdapter {

    /**
     * activity
     */
    private static Activity activity;
    /**
     * Like activity, this is static, so each new adapter replaces both for every instance; getView
     * adds one container per call, so a recycled row's container can appear many times.
     */
    private static List<LinearLayout> itemViews;
    private List<SysPrivate> items;
    private LayoutInflater inflater;

    /**
     * 构造函数
     *
     * @param activity activity
     */
    public SysPrivateAdapter(Activity activity) {
        SysPrivateAdapter.activity = activity;
        inflater = LayoutInflater.from(PrefsHelper.getContext());
        items = new ArrayList<SysPrivate>();
        itemViews = new ArrayList<LinearLayout>();

    }

    /**
     * 已读，标"new_id = 0"
     *
     * @param position 位置
     */
    public final void markItemRead(int position) {
        // Throws IndexOutOfBoundsException when position is outside the item list.
        items.get(position).setNew_id("0");
        // getView reads a new_id of "0" as read, so this refresh redraws that row with the read
        // background.
        notifyDataSetChanged();
    }

    /**
     * 设置items
     *
     * @param items
     */
    public final void setItems(List<SysPrivate> items) {
        // Keeps the caller's list by reference; a null list makes getCount throw.
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * getCount
     */
    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * getItem
     */
    @Override
    public final Object getItem(int pos) {
        return items.get(pos);
    }

    /**
     * getItemId
     */
    @Override
    public final long getItemId(int pos) {
        return pos;
    }

    /**
     * getView
     */
    @Override
    public final View getView(int pos, View view, ViewGroup parent) {
        PrivateItemHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.sys_private_item, null);
            holder = new PrivateItemHolder(this);
            holder.container = (LinearLayout) view.findViewById(R.id.sys_private_item_container);
            holder.avatar = (ImageView) view.findViewById(R.id.sys_private_item_avatar);
            holder.nameText = (TextView) view.findViewById(R.id.sys_private_item_text_name);
            holder.timeText = (TextView) view.findViewById(R.id.sys_private_item_text_time);
            holder.contentText = (TextView) view.findViewById(R.id.sys_private_item_text_content);
            holder.countText = (TextView) view.findViewById(R.id.sys_private_item_text_count);
            view.setTag(holder);
        } else {
            holder = (PrivateItemHolder) view.getTag();
        }

        SysPrivate sp = items.get(pos);
        itemViews.add(holder.container);
        //已读
        if ("0".equals(sp.getNew_id())) {
            // Only the exact string "0" counts as read; any other new_id, null included, gets the
            // unread background.
            holder.container.setBackgroundResource(R.drawable.my_message_list_read_item_bg);
        } else { //未读
            holder.container.setBackgroundResource(R.drawable.my_message_list_normal_item_bg);
        }
        // The shared image helper is pointed at the static activity on every bind, before the
        // avatar load.
        ImageHelper.getInstance().setActivity(activity);
        //头像
        ImageHelper.getInstance().displayFadeImage(sp.getFrom_face(), holder.avatar, R.drawable.default_bg_small);

        // Rows of type "2" show the title in the name slot; every other type, null included, shows
        // the sender's user name.
        holder.nameText.setText("2".equals(sp.getType()) ? sp.getTitle() : sp.getFrom_uname());
        holder.timeText.setText(sp.getCtime());
        holder.contentText.setText(sp.getContent());
        holder.countText.setText(sp.getMessage_num());
        return view;
    }


}
