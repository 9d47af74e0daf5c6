/*
 * Fades an image in over 500 ms the first time its URL finishes loading, for
 * ImageHelper.displayImageNoFade; failures get no handling.
 */
package com.vellerio.sns.ui.share;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class ImageLoadSuccessListener extends SimpleImageLoadingListener {
    ImageLoadSuccessListener() {
	}

	// 已经显示过的图片地址
	private static final List<String> displayedImages = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			// This list is separate from the one in ImageLoadFailListener, so a URL already faded
			// there still fades once here.
			boolean firstDisplay = !displayedImages.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}
}
