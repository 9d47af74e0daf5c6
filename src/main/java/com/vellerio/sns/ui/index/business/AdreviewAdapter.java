/*
 * Turns a list of goods comments (Adreview) into rows of the trade_goods_comment_item layout for a
 * list view. setAdreviews swaps in a new list and asks the view to redraw, and getCount and
 * getView then read that list by position. Rows are recycled through an AdreviewViewHolder kept in
 * each view's tag. Avatars are loaded through the shared ImageHelper singleton, which is pointed
 * at this adapter's activity before each load.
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
import com.vellerio.sns.model.Adreview;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class AdreviewAdapter extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	private List<Adreview> adreviews;

	/**
	 * Starts with an empty list, so getCount returns 0 until setAdreviews is called. The inflater
	 * comes from PrefsHelper's context, and the activity is kept only to hand to ImageHelper.
	 */
	public AdreviewAdapter(Activity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(PrefsHelper.getContext());
		this.adreviews = new ArrayList<Adreview>();
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to it appear only
	 * after another notifyDataSetChanged.
	 */
	public void setAdreviews(List<Adreview> adreviews) {
		this.adreviews = adreviews;
		notifyDataSetChanged();
	}

	public int getCount() {
		return adreviews.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		AdreviewViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.trade_goods_comment_item, null);
			holder = new AdreviewViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.adreview_image);
			holder.userName = (TextView) convertView.findViewById(R.id.adreview_username);
			holder.time = (TextView) convertView.findViewById(R.id.addtime);
			holder.comment = (TextView) convertView.findViewById(R.id.adreview_content);
			convertView.setTag(holder);
		} else {
			holder = (AdreviewViewHolder) convertView.getTag();
		}
		Adreview adreview = adreviews.get(position);

		//加载图片
		ImageHelper.getInstance().setActivity(activity);
		ImageHelper.getInstance().displayFadeImage(adreview.getUface(), holder.avatar, R.drawable.ic_launcher);
		
		holder.userName.setText(adreview.getUname());
		holder.time.setText(adreview.getcTime());
		holder.comment.setText(adreview.getComment());
		return convertView;
	}

}
