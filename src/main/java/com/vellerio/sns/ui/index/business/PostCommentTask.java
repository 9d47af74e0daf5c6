/*
 * Runnable that posts the given text as a comment on the goods item held in ModelCache. It then
 * reports the ResultReturn to the owner's callbackHandler as message 155, or sends message 4 if
 * addCommentPublic throws ServiceException.
 */
package com.vellerio.sns.ui.index.business;

import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.exception.ServiceException;
import com.vellerio.sns.ui.business.UserManager;
import com.vellerio.sns.ui.cache.ModelCache;

final class PostCommentTask implements Runnable {
	final TradeDataManager owner;
	private final String content;

	PostCommentTask(TradeDataManager owner, String content) {
		this.owner = owner;
		this.content = content;
	}

	public void run() {
		try {
			UserManager userManager = UserManager.getInstance();
			String token = userManager.getUser().getUid();
			// The item id and title are both read from ModelCache's goods detail, so a detail must
			// already be cached before run. The user's uid is passed twice to addCommentPublic,
			// once as the token and once as a later argument.
			ModelCache cache = ModelCache.getInstance();
			String aid = cache.getGoodsDetail().getId();
			cache = ModelCache.getInstance();
			String title = cache.getGoodsDetail().getTitle();
			ResultReturn resultReturn = TradeDataManager.service.addCommentPublic(token, "poster", aid, content, "0", token, title);
			this.owner.callbackHandler.sendMessage(this.owner.callbackHandler.obtainMessage(155, resultReturn));
		} catch (ServiceException e) {
			this.owner.callbackHandler
					.sendMessage(this.owner.callbackHandler.obtainMessage(4));
		}
	}
}
