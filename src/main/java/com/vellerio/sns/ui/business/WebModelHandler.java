/*
 * Runs on the Looper of WebModelManager's creator and merges feed replies from the worker tasks
 * into WebModelManager's static lists. Every message first sends 1. Cases 17, 12 and 14 apply one
 * merge: a non-empty reply is joined with the previous feed, the first and last post ids are
 * refreshed, and the result goes to feedModels and WebModelCache before 16 is sent. A null or
 * empty reply sends 178, 169 stores a share id, and 4 is forwarded.
 */
package com.vellerio.sns.ui.business;

import android.os.Handler;
import android.os.Message;

import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.cache.WebModelCache;

import java.util.List;

final class WebModelHandler extends Handler {
	final WebModelManager manager;
	WebModelHandler(WebModelManager manager) {
		this.manager = manager;
	}
	@Override
	public void handleMessage(Message msg) {
		manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(1));
		switch (msg.what) {
		case 4:
			manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(4));
			break;
		case 17: {
			@SuppressWarnings("unchecked")
			List<WebModel> refreshModels = (List<WebModel>) msg.obj;
			// Null and empty replies take the else branch and leave every list and id untouched.
			if (refreshModels != null && refreshModels.size() != 0) {
				// On the first reply pageModels is empty, so the reply list itself becomes
				// pageModels.
				if (WebModelManager.pageModels == null || WebModelManager.pageModels.size() == 0) {
					WebModelManager.pageModels = refreshModels;
				}
				// With the initial values TYPE_LATEST and TYPE_NONE are both 0, so this branch
				// runs: the previous feed is appended to the reply, which then becomes pageModels.
				// For example, feed [A, B] and reply [C, D] give [C, D, A, B]. The reply list is
				// extended in place, so it must accept add.
				if(WebModelManager.TYPE_LATEST == WebModelManager.TYPE_NONE){
					if (WebModelManager.feedModels != null && WebModelManager.feedModels.size() != 0){
						for (final WebModel model: WebModelManager.feedModels) {
							refreshModels.add(model);
						}
						WebModelManager.pageModels = refreshModels;
					}
				}
				// TYPE_MORE starts at 1, so with the initial values this is skipped; when it
				// equals TYPE_NONE, the reply is appended to the end of pageModels.
				if(WebModelManager.TYPE_MORE == WebModelManager.TYPE_NONE){
					for(final WebModel model: refreshModels){
						WebModelManager.pageModels.add(model);
					}
				}
				// pageModels holds at least the reply here. In the example, the first id is C's
				// and the last is B's.
				WebModelManager.firstWeiboId = WebModelManager.pageModels.get(0).getWeibo_id();
				WebModelManager.lastWeiboId = WebModelManager.pageModels.get(WebModelManager.pageModels.size() - 1).getWeibo_id();
				// After this feedModels and pageModels are the same list object, so the next merge
				// appends the current feed to the next reply.
				WebModelManager.feedModels = WebModelManager.pageModels;
				WebModelCache.getInstance();
				WebModelCache.setWebModels(WebModelManager.feedModels);
				manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(16));
			} else {
				manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(178));
			}
			// Only case 17 sends 1 a second time, after 16 or 178.
			manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(1));
			break;
		}
		// Same merge as case 17, without the trailing 1.
		case 12: {
			@SuppressWarnings("unchecked")
			List<WebModel> refreshModels_p = (List<WebModel>) msg.obj;
			if (refreshModels_p != null && refreshModels_p.size() != 0) {
				if (WebModelManager.pageModels == null || WebModelManager.pageModels.size() == 0) {
					WebModelManager.pageModels = refreshModels_p;
				}
				if(WebModelManager.TYPE_LATEST == WebModelManager.TYPE_NONE){
					if (WebModelManager.feedModels != null && WebModelManager.feedModels.size() != 0) {
						for (final WebModel model: WebModelManager.feedModels) {
							refreshModels_p.add(model);
						}
						WebModelManager.pageModels = refreshModels_p;
					}
				}
				if(WebModelManager.TYPE_MORE == WebModelManager.TYPE_NONE){
					for(WebModel model: refreshModels_p){
						WebModelManager.pageModels.add(model);
					}
				}
				WebModelManager.firstWeiboId = WebModelManager.pageModels.get(0).getWeibo_id();
				WebModelManager.lastWeiboId = WebModelManager.pageModels.get(WebModelManager.pageModels.size() - 1).getWeibo_id();
				WebModelManager.feedModels = WebModelManager.pageModels;
				WebModelCache.getInstance();
				WebModelCache.setWebModels(WebModelManager.feedModels);
				manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(16));
			} else {
				manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(178));
			}
			break;
		}
		// Identical to case 12 except for the message number.
		case 14: {
			@SuppressWarnings("unchecked")
			List<WebModel> refreshModels_pp = (List<WebModel>) msg.obj;
			if (refreshModels_pp != null && refreshModels_pp.size() != 0) {
				if (WebModelManager.pageModels == null || WebModelManager.pageModels.size() == 0) {
					WebModelManager.pageModels = refreshModels_pp;
				}
				if(WebModelManager.TYPE_LATEST == WebModelManager.TYPE_NONE){
					if (WebModelManager.feedModels != null && WebModelManager.feedModels.size() != 0) {
						for (final WebModel model: WebModelManager.feedModels) {
							refreshModels_pp.add(model);
						}
						WebModelManager.pageModels = refreshModels_pp;
					}
				}
				if(WebModelManager.TYPE_MORE == WebModelManager.TYPE_NONE){
					for(WebModel model: refreshModels_pp){
						WebModelManager.pageModels.add(model);
					}
				}
				WebModelManager.firstWeiboId = WebModelManager.pageModels.get(0).getWeibo_id();
				WebModelManager.lastWeiboId = WebModelManager.pageModels.get(WebModelManager.pageModels.size() - 1).getWeibo_id();
				WebModelManager.feedModels = WebModelManager.pageModels;
				WebModelCache.getInstance();
				WebModelCache.setWebModels(WebModelManager.feedModels);
				manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(16));
			} else {
				manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(178));
			}
			break;
		}
		case 169:
			final String shareId = (String) msg.obj;
			// Null or empty share id is ignored. Otherwise it is stored for getShareId and 170 is
			// sent.
			if (shareId != null && shareId.length() != 0) {
				manager.shareId = shareId;
				manager.uiHandler.sendMessage(manager.uiHandler.obtainMessage(170));
			}
			break;
		default:
			break;
		}
		// Handler's own handleMessage does nothing, so this call does not change the outcome.
		super.handleMessage(msg);

	}
}
