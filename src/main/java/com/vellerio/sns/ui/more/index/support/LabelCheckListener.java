/*
 * Copies a checkbox's state into the label it is bound to. It reads holder.checkBox, not the
 * isChecked argument, so the selection stays with the model when rows are recycled.
 */
package com.vellerio.sns.ui.more.index.support;

import android.widget.CompoundButton;

import com.vellerio.sns.model.LableModel;

final class LabelCheckListener implements CompoundButton.OnCheckedChangeListener {
	final LabelListAdapter adapter;

	private final LableModel model;
	private final LabelViewHolder holder;

	LabelCheckListener(LabelListAdapter adapter, LableModel model, LabelViewHolder holder) {
		this.adapter = adapter;

		this.model = model;
		this.holder = holder;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		model.setSelect(holder.checkBox.isChecked());
	}
}
