/*
 * Singleton that starts goods, poster, review, comment and like requests on new threads and keeps
 * the last results in static fields. Each load method sends 0 to the UI handler and starts a task.
 * The package-private on... methods store incoming data and send a success or failure code.
 * Screens read the stored data through the static getters after the matching code arrives, and
 * setHandler must come before any load.
 */
package com.vellerio.sns.ui.index.business;

import android.os.Handler;
import android.widget.Toast;

import com.vellerio.sns.model.Adreview;
import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.service.remote.SocialApi;
import com.vellerio.sns.service.remote.SocialApiImpl;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class TradeDataManager {

	private static TradeDataManager instance;

	static SocialApi service;

	static GoodsDetail goodsDetail;

	static List<Adreview> adreviews;

	static ResultReturn resultReturn;

	static String firstId;

	static String lastId;

	static String posterUrl;

	Handler handler;

	/**
	 * Cleared only in onAdreviewsLoaded, after a non-empty page has arrived.
	 */
	public static boolean loadingMore = false;

	public synchronized static TradeDataManager getInstance() {
		// The static fields are set only when the first instance is created, so the getters return
		// null before getInstance has run.
		if (instance == null) {
			instance = new TradeDataManager();
			service = new SocialApiImpl();
			goodsDetail = new GoodsDetail();
			adreviews = new ArrayList<Adreview>();
			resultReturn = new ResultReturn();
			firstId = "";
			lastId = "";
			posterUrl = "";
		}
		return instance;
	}

	final void onGoodsDetailLoaded(GoodsDetail detail) {
		// A null detail keeps the previous goodsDetail and sends 148; otherwise it replaces
		// goodsDetail and sends 149.
		if (detail == null) {
			handler.sendMessage(handler.obtainMessage(148));
		} else {
			goodsDetail = detail;
			handler.sendMessage(handler.obtainMessage(149));
		}
	}

	final void onResultLoaded(ResultReturn result) {
		// Same pattern: a null result keeps the old one and sends 156, and a value replaces it and
		// sends 157.
		if (result == null) {
			handler.sendMessage(handler.obtainMessage(156));
		} else {
			resultReturn = result;
			handler.sendMessage(handler.obtainMessage(157));
		}
	}

	final void onPosterUrlLoaded(String url) {
		// A null or empty url counts as a failure and sends 4.
		if (url != null && url.length() != 0) {
			posterUrl = url;
			handler.sendMessage(handler.obtainMessage(183));
		} else {
			handler.sendMessage(handler.obtainMessage(4));
		}
	}

	// Appends a loaded page of reviews and remembers the first and last ids for paging.
	final void onAdreviewsLoaded(List<Adreview> loaded) {
		if (loaded != null && loaded.size() != 0) {
			// When reviews are already held, the page is appended. Otherwise the loaded list
			// itself becomes the store, so later appends and clearAdreviews change the list the
			// caller passed in.
			if (adreviews != null && adreviews.size() != 0) {
				adreviews.addAll(loaded);
			} else {
				adreviews = loaded;
			}
			// The ids span the whole stored list, not just this page; for example, held ids a and
			// b plus a page with c and d give firstId a and lastId d.
			firstId = adreviews.get(0).getId();
			lastId = adreviews.get(adreviews.size() - 1).getId();
			loadingMore = false;
			handler.sendMessage(handler.obtainMessage(153));
		} else {
			// A null or empty page leaves the ids and loadingMore unchanged and sends 152.
			handler.sendMessage(handler.obtainMessage(152));
		}
	}

	public static ResultReturn getResult() {
		return resultReturn;
	}

	public static GoodsDetail getGoodsDetail() {
		return goodsDetail;
	}

	public static List<Adreview> getAdreviews() {
		return adreviews;
	}

	public static void clearAdreviews() {
		// Clears the list in place, so a list returned earlier by getAdreviews becomes empty too.
		adreviews.clear();
	}

	public static String getLastId() {
		return lastId;
	}

	public static String getPosterUrl() {
		return posterUrl;
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	Handler callbackHandler = new DetailHandler(this);

	/**
	 * A null result sends 4 to the UI handler; otherwise its alert is toasted directly and no
	 * message is sent.
	 */
	protected final void handleResult(ResultReturn result) {
		if (result == null) {
			handler.sendMessage(handler.obtainMessage(4));
		} else {
			Toast.makeText(PrefsHelper.getContext(), result.getAlert(),
					Toast.LENGTH_SHORT).show();
		}
	}

	public final void loadGoodsDetail(String goodsId) {
		handler.sendMessage(handler.obtainMessage(0));
		new Thread(new GoodsDetailTask(this, goodsId)).start();
	}
	
	public final void loadPosterUrl(String bannerId, String toUrl) {
		handler.sendMessage(handler.obtainMessage(0));
		new Thread(new PosterUrlTask(this, bannerId, toUrl)).start();
	}
	
	/**
	 * The lastId parameter hides the static field of the same name; it is only passed on to the
	 * task.
	 */
	public final void loadAdreviews(String targetId, String startId, String lastId) {
		handler.sendMessage(handler.obtainMessage(0));
		new Thread(new AdreviewLoadTask(this, targetId, startId, lastId)).start();
	}
	
	public final void postComment(String content) {
		handler.sendMessage(handler.obtainMessage(0));
		new Thread(new PostCommentTask(this, content)).start();
	}

	public final void likeGoods(String goodsId) {
		handler.sendMessage(handler.obtainMessage(0));
		new Thread(new LikeGoodsTask(this, goodsId)).start();
	}
}
