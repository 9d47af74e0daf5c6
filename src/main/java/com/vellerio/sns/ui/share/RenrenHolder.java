/*
 * Builds one Renren client from the app id, API key and secret held as string resources, and hands
 * it out statically. The three strings are read when the class loads, so the context from
 * PrefsHelper must be available by then. getRenren returns null until getInstance has run once.
 */
package com.vellerio.sns.ui.share;

import com.vellerio.sns.R;
import com.vellerio.sns.util.PrefsHelper;
import com.renren.api.connect.android.Renren;

public final class RenrenHolder {

	// holder实体
	private static RenrenHolder instance;

	// Renren
	private static Renren renren;

	// 人人配置的APP_ID、APP_KEY、SECRET_KEY
	private static String appId = PrefsHelper.getContext().getString(
			R.string.renren_app_id);
	private static String appKey = PrefsHelper.getContext().getString(
			R.string.renren_api_key);
	private static String appSecret = PrefsHelper.getContext().getString(
			R.string.renren_secret);

	public static synchronized RenrenHolder getInstance() {
		if (instance == null) {
			instance = new RenrenHolder();

			// new Renren
			renren = new Renren(appId, appKey, appSecret,
					PrefsHelper.getContext());
		}

		return instance;
	}

	public static Renren getRenren() {
		return renren;
	}

}
