/*
 * Long-press listener that opens the system contact picker for InviteActivity. The picked contact
 * comes back through the activity's onActivityResult with request code 10001.
 */
package com.vellerio.sns.ui.index;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * 长按号码框：打开联系人选择，结果以请求码 10001 回到 InviteActivity
 */
final class PhoneLongClickListener implements View.OnLongClickListener {

	/** Activity */
	final InviteActivity activity;

	/**
	 * Ctor
	 */
	PhoneLongClickListener(InviteActivity aty) {
		activity = aty;
	}

	@Override
	public final boolean onLongClick(View v) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				ContactsContract.Contacts.CONTENT_URI), 10001);
		// Returning true consumes the long press, so no ordinary click follows it.
		return true;
	}

}
