/*
 * Read-only adapter that lists labels as plain text by tag name. It reuses rows through the holder
 * stored in each view's tag.
 */
package com.vellerio.sns.ui.more.index.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.LableModel;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class LabelTextAdapter extends BaseAdapter {
	private List<LableModel> labels;
	private LayoutInflater inflater;

	public LabelTextAdapter() {
		labels = new ArrayList<LableModel>();
		inflater = LayoutInflater.from(PrefsHelper.getContext());
	}

	public void setLabels(List<LableModel> labels) {
		// Takes the given list by reference and redraws. Positions in getItem and getItemId index
		// straight into it.
		this.labels = labels;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder viewHolder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.listview_item_recommend_label, null);
			viewHolder = new TextViewHolder(this);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.recommend_lable_textview);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TextViewHolder) convertView.getTag();
		}

		LableModel label = labels.get(position);
		// Only the tag name is shown; no click or selection state is kept here.
		viewHolder.textView.setText(label.getTag_name());
		return convertView;
	}
}
