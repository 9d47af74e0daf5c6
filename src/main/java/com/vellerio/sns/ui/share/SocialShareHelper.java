/*
 * Lazily created singleton whose two methods forward to the ShareManager singleton, keeping no
 * state of its own. init stores the activity there, and share reaches ShareManager's dialog with
 * the four texts unchanged.
 */
package com.vellerio.sns.ui.share;

import android.app.Activity;

/**
 * The chat/timeline share that AdSpreadPagerActivity reaches by name: it hands on to ShareManager,
 * which keeps the activity and shows the two-item chooser.
 */
public final class SocialShareHelper {
	private static SocialShareHelper instance;

	/**
	 * Synchronized so that threads calling it for the first time together still get one shared
	 * instance.
	 */
	public static synchronized SocialShareHelper getInstance() {
		if (instance == null) {
			instance = new SocialShareHelper();
		}
		return instance;
	}

	public final void init(Activity activity) {
		ShareManager.getInstance().setActivity(activity);
	}

	public final void share(String title, String content, String picUrl, String titleUrl) {
		ShareManager.getInstance().showShareDialog(title, content, picUrl, titleUrl);
	}
}
