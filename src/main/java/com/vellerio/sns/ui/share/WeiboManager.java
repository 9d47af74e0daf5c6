/*
 * Lazily creates one Weibo instance from the app key and redirect URL resources and hands it out
 * through getWeibo, which returns null until getInstance has run.
 */
package com.vellerio.sns.ui.share;

import com.vellerio.sns.R;
import com.vellerio.sns.util.PrefsHelper;
import com.weibo.sdk.android.Weibo;

public final class WeiboManager {
	private static WeiboManager instance;
	private static Weibo weibo;
	/**
	 * These resource strings are read when the class loads, so PrefsHelper's context must be
	 * available before the class is first used.
	 */
	private static String appKey = PrefsHelper.getContext().getResources().getString(R.string.sina_app_key);
	private static String redirectUrl  = PrefsHelper.getContext().getResources().getString(R.string.sina_redirect_url);
	public static synchronized WeiboManager getInstance() {
		if (instance == null) {
			instance = new WeiboManager();
			weibo = Weibo.getInstance(appKey, redirectUrl);
		}
		return instance;
	}
	public static Weibo getWeibo(){
		return weibo;
	}
}
