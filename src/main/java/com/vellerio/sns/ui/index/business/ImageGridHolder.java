/*
 * Holds the image view of one smiley cell so that recycled cells can skip findViewById.
 */
package com.vellerio.sns.ui.index.business;

import android.widget.ImageView;

final class ImageGridHolder {

	ImageView imageView;

	ImageGridHolder() {
	}
}
