/*
 * Holds the text view of one label row so LabelTextAdapter can reuse it.
 */
package com.vellerio.sns.ui.more.index.support;

import android.widget.TextView;

final class TextViewHolder {
	public TextView textView;
	final LabelTextAdapter adapter;

	TextViewHolder(LabelTextAdapter adapter) {
		this.adapter = adapter;
	}

}
