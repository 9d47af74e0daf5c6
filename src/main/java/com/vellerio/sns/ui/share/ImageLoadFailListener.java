/*
 * Loading listener attached by ImageHelper.displayFadeImage. On an out-of-memory failure it
 * empties the loader's memory and disk caches; other failure types are ignored. On a successful
 * load it runs a 500 ms fade only the first time a given URL completes, tracked in a static list
 * shared by all instances.
 */
package com.vellerio.sns.ui.share;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class ImageLoadFailListener extends SimpleImageLoadingListener {
	// 所属的ImageHelper
	final ImageHelper owner;

	ImageLoadFailListener(ImageHelper imageHelper) {
		owner = imageHelper;
	}

	// 已经显示过的图片地址
	private static final List<String> displayedImages = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		switch (failReason.getType()) {
		case OUT_OF_MEMORY:
			// 内存不足时清空缓存
			ImageLoader.getInstance().clearMemoryCache();
			ImageLoader.getInstance().clearDiscCache();
			break;
		default:
			break;
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;
			// The view must be an ImageView. The URL list only grows, so a repeated URL shows
			// without this extra fade for the rest of the process.
			boolean firstDisplay = !displayedImages.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}
}
