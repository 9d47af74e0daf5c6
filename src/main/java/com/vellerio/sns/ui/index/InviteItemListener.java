/*
 * Handles a tap in the phone number chooser: the tapped row's number is copied into the activity's
 * phone field and the chooser dialog is dismissed.
 */
package com.vellerio.sns.ui.index;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * 选择号码事件
 */
final class InviteItemListener implements AdapterView.OnItemClickListener {

	/** Activity */
	final InviteActivity activity;

	/** Phones */
	private final String[] items;

	/** AlertDialog */
	private final AlertDialog dialog;

	/**
	 * Ctor
	 * 
	 * @param items
	 *            电话号码
	 */
	InviteItemListener(InviteActivity aty, String[] items, AlertDialog dialog) {
		activity = aty;
		this.items = items;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 选中号码
		String selected = items[position];
		// position indexes items directly, so the chooser rows must follow the array's order; a
		// position past its end throws.
		activity.phoneEditText.setText(selected);
		dialog.dismiss();
	}

}
