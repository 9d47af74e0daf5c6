package com.vellerio.sns.ui.index.business;

import android.widget.ImageView;

final class ImageGridHolder {

	ImageView imageView;

	private ImageGridHolder() {
	}

	/**
	 * The byte argument is ignored. This constructor only exposes the private one inside the
	 * package.
	 */
	ImageGridHolder(byte unused) {
		this();
	}
}
