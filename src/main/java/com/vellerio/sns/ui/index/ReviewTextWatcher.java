/*
 * Keeps a characters-left counter beside the review input and trims input that goes past
 * maxLength. beforeTextChanged captures the text sequence, and afterTextChanged checks that
 * captured sequence's length against the limit.
 */
package com.vellerio.sns.ui.index;

import android.text.Editable;
import android.text.TextWatcher;

final class ReviewTextWatcher implements TextWatcher {

	final ReviewActivity activity;

	private CharSequence lastText;

	private int selectionStart;

	private int selectionEnd;

	ReviewTextWatcher(ReviewActivity reviewActivity) {
		activity = reviewActivity;
	}

	@Override
	public final void afterTextChanged(Editable editor) {
		selectionStart = activity.reviewInput.getSelectionStart();
		selectionEnd = activity.reviewInput.getSelectionEnd();
		// The counter shows characters left over the limit; for example, maxLength 140 with 30
		// characters typed gives "110/140".
		activity.counterView.setText(new StringBuilder(String.valueOf(activity.maxLength
				- editor.length())).append("/").append(activity.maxLength)
				.toString());
		if (lastText.length() > activity.maxLength) {
			// Removes the character just before the cursor up to the selection end, puts the
			// edited text back into the input, restores the cursor to the start captured earlier
			// and shows 0 left.
			editor.delete(selectionStart - 1, selectionEnd);
			int i = selectionStart;
			activity.reviewInput.setText(editor);
			activity.reviewInput.setSelection(i);
			activity.counterView
					.setText(new StringBuilder("0/").append(activity.maxLength)
							.toString());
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
