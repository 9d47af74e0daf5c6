/*
 * Wraps the image loader singleton with three display presets. Each call builds new options that
 * use one resource id as the stub, empty-URL and failure image, then hands the URL and view to the
 * loader. The fade preset clears the view first, caches on disk only, scales exactly, decodes
 * RGB_565, fades in over 300 ms and attaches an ImageLoadFailListener. The other two presets also
 * cache in memory.
 */
package com.vellerio.sns.ui.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public final class ImageHelper {
	// 单例实体
	private static ImageHelper instance;
	
	// Activity
	private Activity activity;
	
	/**
	 * 获取唯一实体
	 */
	public static synchronized ImageHelper getInstance() {
		if (instance == null) {
			instance = new ImageHelper();
		}
		
		return instance;
	}
	
	// 设置Activity
	public final void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 渐入效果
	 * @param imgUrl 图片地址
	 * @param imageView 显示图片的控件
	 * @param imageIdForEmptyUri 加载中、地址为空或失败时显示的图片
	 */
	public final void displayFadeImage(String imgUrl, ImageView imageView, int imageIdForEmptyUri) {
		// config options
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(imageIdForEmptyUri)
				.showImageForEmptyUri(imageIdForEmptyUri)
				.showImageOnFail(imageIdForEmptyUri)
				.resetViewBeforeLoading()
				.cacheOnDisc()
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300))
				.build();
		// display Image
		ImageLoader.getInstance().displayImage(
				imgUrl,
				imageView,
				options,
				new ImageLoadFailListener(this));
	}
	
	/**
	 * 无淡入效果，使用RGB_565
	 */
	public static void displayRgb565Image(String imgUrl,
			ImageView imageView, int imgId) {

		// RGB_565 uses two bytes per pixel instead of four. No displayer or listener is set, so
		// the loader's default display applies.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(imgId)
				.showImageForEmptyUri(imgId)
				.showImageOnFail(imgId)
				.cacheInMemory()
				.cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		ImageLoader.getInstance().displayImage(imgUrl, imageView, options);
	}
	
	/**
	 * 首次显示时由监听器淡入
	 */
	public static void displayImageNoFade(String imgUrl,
			ImageView imageView, int imgId) {
		//loadSuccessListener
		ImageLoadSuccessListener imageLoadSuccessListener = new ImageLoadSuccessListener();
		
		// The bitmap config stays at the loader default here. Each call makes a new listener, but
		// its record of faded URLs is static, so a URL fades only on its first completion across
		// all calls.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(imgId)
				.showImageForEmptyUri(imgId)
				.showImageOnFail(imgId)
				.cacheInMemory()
				.cacheOnDisc()
				.build();

		ImageLoader.getInstance().displayImage(imgUrl, imageView, options, imageLoadSuccessListener);
	}
	
}
