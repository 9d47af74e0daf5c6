/*
 * Enforces the activity's maxLength on contentInput. Before each edit it keeps the text it is
 * given, and after each edit it rewrites the remaining-count label and trims the input back once
 * the limit is passed.
 */
package com.vellerio.sns.ui.index;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text处理器
 */
final class IssueMessTextWatcher implements TextWatcher {

	/** Activity */
	final IssueMessActivity activity;

	/** 最后文字 */
	private CharSequence lastText;

	private int selectionEnd;

	private int selectionStart;

	/**
	 * Ctor
	 */
	IssueMessTextWatcher(IssueMessActivity aty) {
		activity = aty;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		selectionStart = activity.contentInput.getSelectionStart();
		selectionEnd = activity.contentInput.getSelectionEnd();

		// 显示限制长度文本
		activity.countText.setText(""
				+ (activity.maxLength - s.length()) + "/"
				+ activity.maxLength);

		// Relies on beforeTextChanged having set lastText first. With maxLength 140, a 141st
		// character typed at the end gives a selection of 141..141, so delete(140, 141) drops it
		// and the label is forced to 0/140.
		if (lastText.length() > activity.maxLength) {
			s.delete(selectionStart - 1, selectionEnd);
			// The start is saved before setText replaces the content, then put back as the cursor
			// position.
			int tempSelection = selectionStart;
			activity.contentInput.setText(s);
			activity.contentInput.setSelection(tempSelection);
			activity.countText.setText("0/"
					+ activity.maxLength);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		lastText = s;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
