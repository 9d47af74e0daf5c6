/*
 * Adapter that shows each label as a checkbox named by its tag name. Ticking a box writes the
 * selection back into that label's model through LabelCheckListener.
 */
package com.vellerio.sns.ui.more.index.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.vellerio.sns.R;
import com.vellerio.sns.model.LableModel;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class LabelListAdapter extends BaseAdapter {
	private List<LableModel> labels;
	private LayoutInflater inflater;

	public LabelListAdapter() {
		labels = new ArrayList<LableModel>();// 实例化
		inflater = LayoutInflater.from(PrefsHelper.getContext());
	}

	public void setLabels(List<LableModel> labels) {
		// Keeps the caller's list itself, so the selection flags set by the checkboxes land in the
		// caller's models.
		this.labels = labels; // 重新设置标签
		notifyDataSetChanged(); // 通知界面刷新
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
		LabelViewHolder viewHolder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.listview_item_label, null);
			viewHolder = new LabelViewHolder(this);
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.lable_checkbox);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (LabelViewHolder) convertView.getTag();
		}

		LableModel label = labels.get(position);
		viewHolder.checkBox.setText(label.getTag_name());
		// A new listener is attached before setChecked. Otherwise the old listener on a recycled
		// checkbox would write this row's state into the previous row's label. With this order,
		// setChecked writes the label's own value back.
		viewHolder.checkBox.setOnCheckedChangeListener(new LabelCheckListener(this, label, viewHolder));
		viewHolder.checkBox.setChecked(label.isSelect());
		return convertView;
	}
}
