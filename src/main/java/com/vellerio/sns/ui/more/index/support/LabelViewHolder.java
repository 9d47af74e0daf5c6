/*
 * Holds the checkbox of one label row so recycled rows reuse it.
 */
package com.vellerio.sns.ui.more.index.support;

import android.widget.CheckBox;

final class LabelViewHolder {
	public CheckBox checkBox;
	final LabelListAdapter adapter;

	LabelViewHolder(LabelListAdapter adapter) {
		this.adapter = adapter;
	}

}
