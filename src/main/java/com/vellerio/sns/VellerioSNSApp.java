/*
 * Sets up process-wide state when the application starts. It stores the application context in
 * PrefsHelper, then builds the shared ImageLoader configuration from that context and initializes
 * the ImageLoader singleton.
 */
package com.vellerio.sns;

import android.app.Application;

import com.vellerio.sns.util.PrefsHelper;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class VellerioSNSApp extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    // This must run before the builder, which reads the context back from PrefsHelper; every later
    // PrefsHelper.getContext() call also depends on it.
    PrefsHelper.setContext(this);
    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
      PrefsHelper.getContext())
      .threadPriority(Thread.NORM_PRIORITY - 2)
      .denyCacheImageMultipleSizesInMemory()
      .discCacheFileNameGenerator(new Md5FileNameGenerator())
      .tasksProcessingOrder(QueueProcessingType.LIFO)
      .enableLogging()
      .build();
    ImageLoader.getInstance().init(config);
  }
}
