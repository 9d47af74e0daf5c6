/*
 * Binds ReviewModel entries to weibo_comment_item rows that show name, time and content. Each row
 * is inflated once with its views cached in a ReviewViewHolder tag, and each bind reads the review
 * at that position from the current list.
 */
package com.vellerio.sns.ui.business;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.ReviewModel;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class ReviewAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<ReviewModel> reviews;

	public ReviewAdapter() {
		inflater = LayoutInflater.from(PrefsHelper.getContext());
		reviews = new ArrayList<ReviewModel>();
	}

	/**
	 * Keeps the caller's list by reference, so clearReviews later empties that same list. It must
	 * not be null, since getCount calls size on it.
	 */
	public void setReviews(List<ReviewModel> reviews) {
		this.reviews = reviews;
		notifyDataSetChanged();
	}
	
	public void clearReviews() {
		this.reviews.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return reviews.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as an Integer, not the review.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ReviewViewHolder holder = null;
		// A null convertView inflates a new row; otherwise the holder comes back from the tag.
		if (convertView == null) {
			view = inflater.inflate(R.layout.weibo_comment_item, null);
			holder = new ReviewViewHolder();
			holder.nameView = (TextView) view.findViewById(R.id.tv_user_name);
			holder.timeView = (TextView) view.findViewById(R.id.tv_comment_time);
			holder.contentView = (TextView) view.findViewById(R.id.tv_comment_content);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ReviewViewHolder) view.getTag();
		}
		
		final ReviewModel review = reviews.get(position);

		holder.nameView.setText(review.getUname());
		holder.timeView.setText(review.getCtime());
		holder.contentView.setText(review.getContent());
		
		return view;
	}

}
