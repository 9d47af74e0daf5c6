/*
 * Lists reviews of the goods item held in ModelCache and lets a logged-in user write one. Loading
 * goes through TradeDataManager, which is handed this screen's handler before each request; the
 * reviews live in TradeDataManager's own store, and showAdreviews copies them into the adapter.
 * Pages are requested by id: an empty last id for the first page, getLastId() for each next one.
 * Every way out of the screen clears that store so the next visit starts empty.
 */
package com.vellerio.sns.ui.more;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.Adreview;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.cache.ModelCache;
import com.vellerio.sns.ui.index.ReviewActivity;
import com.vellerio.sns.ui.index.business.AdreviewAdapter;
import com.vellerio.sns.ui.index.business.TradeDataManager;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;

import java.util.List;

public class AdReviewActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	TextView emptyView;
	private Handler handler = new AdReviewHandler(this);
	ListView listView;
	LoadingDialog loadingDialog;
	private View footerView;
	LinearLayout footerLayout;
	TextView footerText;
	AdreviewAdapter adapter;

	/**
	 * Not logged in: login opens with request 191, and a successful login brings onActivityResult
	 * back here to try again. Logged in: the static isAdReview flag is set before ReviewActivity
	 * opens with request 154, whose success reloads the list.
	 */
	private void openReviewOrLogin() {
		if (!PrefsHelper.isLoggedIn()) {
			Intent intent = new Intent(PrefsHelper.getContext(),
					LoginActivity.class);
			startActivityForResult(intent, 191);
		} else {
			ReviewActivity.isAdReview = true;
			Intent intent = new Intent(AdReviewActivity.this,
					ReviewActivity.class);
			startActivityForResult(intent, 154);
		}
	}

	/**
	 * Always passes the whole stored list, not just the newest page. With 20 reviews, 20 % 10 is 0
	 * and the load-more footer shows; with 23, it is 3 and the footer hides.
	 */
	static void showAdreviews(AdReviewActivity activity) {
		activity.emptyView.setVisibility(View.GONE);
		activity.listView.setVisibility(View.VISIBLE);
		TradeDataManager.getInstance();
		List<Adreview> list = TradeDataManager.getAdreviews();
		activity.adapter.setAdreviews(list);
		// a full page of 10 means more reviews may follow
		if (list.size() % 10 == 0) {
			activity.footerLayout.setVisibility(View.VISIBLE);
			activity.footerText.setVisibility(View.VISIBLE);
		} else {
			activity.footerLayout.setVisibility(View.GONE);
			activity.footerText.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back is handled on its down event here; the event is still passed to super, which
		// delivers it to onKeyDown, where the same clear and finish steps run.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			TradeDataManager.getInstance();
			TradeDataManager.clearAdreviews();
			finish();
			overridePendingTransition(0, R.anim.roll_down);
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is acted on, so a cancelled login or review leaves the list as it is.
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case 154:
				// Set again before loading so the reply comes to this screen's handler.
				TradeDataManager.getInstance().setHandler(handler);
				// The first page is loaded again into an emptied list, so no review shows twice.
				TradeDataManager.clearAdreviews();
				adapter.notifyDataSetChanged();
				String goodsId = ModelCache.getInstance().getGoodsDetail().getId();
				TradeDataManager.getInstance().loadAdreviews(goodsId, "", "");

				break;
			case 191:
				openReviewOrLogin();
				break;
			default:
				break;
			}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.footer_more: {
			TradeDataManager.getInstance().setHandler(handler);
			String goodsId = ModelCache.getInstance().getGoodsDetail().getId();
			// lastId comes from TradeDataManager, so the next page continues after the last review
			// it holds.
			String lastId = TradeDataManager.getInstance().getLastId();
			TradeDataManager.getInstance().loadAdreviews(goodsId, "", lastId);
			break;
		}

		case R.id.review: {
			openReviewOrLogin();
			break;
		}
		case R.id.back: {
			TradeDataManager.getInstance();
			TradeDataManager.clearAdreviews();
			finish();
			overridePendingTransition(0, R.anim.roll_down);
			break;
		}
		default:
			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adreview_layout);
		emptyView = (TextView) findViewById(R.id.ad_review_null);
		listView = (ListView) findViewById(R.id.ad_review_list);
		footerView = LayoutInflater.from(this).inflate(
				R.layout.listfooter_more, null);
		footerLayout = (LinearLayout) footerView
				.findViewById(R.id.footer_more);
		footerText = (TextView) footerView
				.findViewById(R.id.load_more);
		footerLayout.setVisibility(View.GONE);
		footerText.setVisibility(View.GONE);
		listView.addFooterView(footerView);
		adapter = new AdreviewAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		footerLayout.setOnClickListener(this);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.loading_wait));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		TradeDataManager.getInstance().setHandler(handler);
		// ModelCache must already hold a goods detail; its id keys the review query, and the empty
		// last id asks for the first page.
		String goodsId = ModelCache.getInstance().getGoodsDetail().getId();
		TradeDataManager.getInstance().loadAdreviews(goodsId, "", "");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps a still-showing dialog from outliving its window.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TradeDataManager.getInstance();
			TradeDataManager.clearAdreviews();
			finish();
			overridePendingTransition(0, R.anim.roll_down);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
