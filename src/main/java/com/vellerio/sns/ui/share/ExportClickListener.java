package com.vellerio.sns.ui.share;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

/**
 * Dialog button listener that passes the typed text, with the path, format and extras captured at
 * construction, to ShareHelper.publishRenrenFeed.
 */
final class ExportClickListener implements DialogInterface.OnClickListener {
	private final EditText input;
	final ShareHelper owner;
	private final String path;
	private final String format;
	private final Bundle extras;

	ExportClickListener(ShareHelper shareHelper, EditText input, String path, String format, Bundle extras) {
		this.owner = shareHelper;
		this.input = input;
		this.path = path;
		this.format = format;
		this.extras = extras;
	}

	public final void onClick(							
			DialogInterface dialog, int which) {
		// The text is read at click time, so whatever was typed before the press is exported.
		String val = input.getText().toString();
		ShareHelper.publishRenrenFeed(owner, val, path, format, extras);
	}
}
