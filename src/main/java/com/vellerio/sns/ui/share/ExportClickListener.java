package com.vellerio.sns.ui.share;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

/**
 * Dialog button listener that passes the typed text, with the image, link and extras captured at
 * construction, to ShareHelper.publishRenrenFeed.
 */
final class ExportClickListener implements DialogInterface.OnClickListener {
	private final EditText input;
	final ShareHelper owner;
	private final String imageUrl;
	private final String link;
	private final Bundle extras;

	ExportClickListener(ShareHelper shareHelper, EditText input, String imageUrl, String link, Bundle extras) {
		this.owner = shareHelper;
		this.input = input;
		this.imageUrl = imageUrl;
		this.link = link;
		this.extras = extras;
	}

	public final void onClick(							
			DialogInterface dialog, int which) {
		// The text is read at click time, so whatever was typed before the press is exported.
		String val = input.getText().toString();
		ShareHelper.publishRenrenFeed(owner, val, imageUrl, link, extras);
	}
}
