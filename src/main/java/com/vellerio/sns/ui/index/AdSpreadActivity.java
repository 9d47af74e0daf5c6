/*
 * Shows one advertised goods item: the cover and title come at once from the goods in ModelCache,
 * and the rest arrives after TradeDataManager loads the goods detail and showDetail copies it into
 * the views. Taps toggle between two versions of the name and the description, open the advert's
 * link, open the review screen, like the goods, or share it to one of five services. Each share
 * first checks the saved login; without one it starts LoginActivity for a result, and
 * onActivityResult maps the request code back to the share that asked, so the share runs again
 * after a successful login. Every activity result is also passed to the auth object taken from
 * QQAuthHolder.
 */
package com.vellerio.sns.ui.index;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.model.Goods;
import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.cache.ModelCache;
import com.vellerio.sns.ui.index.business.TradeDataManager;
import com.vellerio.sns.ui.more.AdReviewActivity;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.ui.share.QQAuthHolder;
import com.vellerio.sns.ui.share.ShareHelper;
import com.vellerio.sns.ui.share.TencentOAuthHolder;
import com.vellerio.sns.view.RoundAngleImageView;
import com.tencent.weibo.oauthv2.OAuthV2;

public class AdSpreadActivity extends Activity implements View.OnClickListener {

	/**
	 * Starts as an empty GoodsDetail in onCreate and is replaced by the loaded one in showDetail;
	 * clicks before that read the empty object.
	 */
	GoodsDetail detail;

	private Handler handler;

	private com.tencent.tauth.d tencentAuth;

	private ImageView coverImage;
	private TextView titleText;
	TextView moneyText;
	TextView tierText;
	TextView nameText;
	TextView nameTextAlt;
	TextView descText;
	TextView descTextAlt;
	TextView countText;
	RoundAngleImageView userFace;

	TextView userNameText;
	TextView timeText;

	LoadingDialog waitDialog;

	private LinearLayout toUrlLayout;

	LoadingDialog loadingDialog;

	private LinearLayout nameToggle;
	private ImageView nameArrow;
	private LinearLayout descToggle;
	private ImageView descArrow;

	/**
	 * Tracks which of nameText and nameTextAlt the toggle last made visible; true means nameText.
	 * It starts true, so the first tap hides nameText and shows nameTextAlt.
	 */
	private boolean nameExpanded = true;
	/**
	 * Same rule for descText and descTextAlt.
	 */
	private boolean descExpanded = true;

	private RelativeLayout reviewLayout;

	private Goods goods;

	public AdSpreadActivity() {
		handler = new AdSpreadHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.ad_spread_layout);

		coverImage = (ImageView) findViewById(R.id.ad_cover);
		titleText = (TextView) findViewById(R.id.ad_title);
		tierText = (TextView) findViewById(R.id.ad_tier);
		nameText = (TextView) findViewById(R.id.ad_name);
		nameTextAlt = (TextView) findViewById(R.id.ad_name_alt);
		descText = (TextView) findViewById(R.id.ad_desc);
		descTextAlt = (TextView) findViewById(R.id.ad_desc_alt);
		countText = (TextView) findViewById(R.id.ad_count_num);

		userFace = (RoundAngleImageView) findViewById(R.id.user_image);
		userNameText = (TextView) findViewById(R.id.publisher_name);
		timeText = (TextView) findViewById(R.id.ad_create_date);

		nameToggle = (LinearLayout) findViewById(R.id.ad_name_toggle);
		nameArrow = (ImageView) findViewById(R.id.ad_name_arrow);
		descToggle = (LinearLayout) findViewById(R.id.ad_desc_toggle);
		descArrow = (ImageView) findViewById(R.id.ad_desc_arrow);

		reviewLayout = (RelativeLayout) findViewById(R.id.ad_let_publish);

		toUrlLayout = (LinearLayout) findViewById(R.id.ad_url_layout);
		moneyText = (TextView) findViewById(R.id.ad_tier_money);

		nameToggle.setOnClickListener(this);
		descToggle.setOnClickListener(this);
		reviewLayout.setOnClickListener(this);
		toUrlLayout.setOnClickListener(this);

		detail = new GoodsDetail();

		waitDialog = new LoadingDialog(this);
		waitDialog.setMessage(getString(R.string.loading_wait));
		waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// Kept so onActivityResult can forward every result to it, whatever the request code.
		tencentAuth = QQAuthHolder.getInstance().getTencentAuth();

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.loading_data));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		ModelCache mc = ModelCache.getInstance();
		goods = mc.getGoods();

		// ImageHelper is a shared singleton, so it is pointed at this activity before each use;
		// showDetail does the same.
		ImageHelper.getInstance().setActivity(this);

		ImageHelper.getInstance().displayFadeImage(goods.getCover(), coverImage, R.drawable.ad_spread_image_nor);
		titleText.setText(goods.getTitle());

		// TradeDataManager is a shared singleton: the handler is set before the request so the
		// reply reaches this activity rather than whichever screen set a handler last.
		TradeDataManager.getInstance().setHandler(handler);

		TradeDataManager.getInstance().loadGoodsDetail(goods.getId());

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissed here so the dialog is not left showing over a destroyed activity.
		if (waitDialog != null) {
			waitDialog.dismiss();
		}
	}

	/**
	 * 显示加载完成的广告详情
	 */
	final void showDetail() {
		// Reads the detail last stored in TradeDataManager and replaces the placeholder from
		// onCreate, so later clicks and shares use the loaded data.
		detail = TradeDataManager.getInstance().getGoodsDetail();
		ImageHelper.getInstance().setActivity(this);
		ImageHelper.getInstance().displayFadeImage(detail.getUserFace(), userFace, R.drawable.square_image_nor);
		userNameText.setText(detail.getUserName());
		timeText.setText(detail.getcTime());
		tierText.setText(detail.getAdvert().getTier());
		// The name is written only when non-empty, so an empty name leaves the views with their
		// previous text.
		if (detail.getAdvert().getName() != null && detail.getAdvert().getName().length() != 0) {
			nameText.setText(detail.getAdvert().getName());
			nameTextAlt.setText(detail.getAdvert().getName());
		}
		// With a description the text is the name, a space and the description, e.g. name "Tea"
		// and description "Green leaf" give "Tea Green leaf"; without one it is the name alone.
		if (detail.getAdvert().getDescription() != null && detail.getAdvert().getDescription().length() != 0) {
			descText.setText(detail.getAdvert().getName() + " " + detail.getAdvert().getDescription());
			descTextAlt.setText(detail.getAdvert().getName() + " " + detail.getAdvert().getDescription());
		} else {
			descText.setText(detail.getAdvert().getName());
			descTextAlt.setText(detail.getAdvert().getName());
		}
		// A null count or "0" shows the no-reviews text; any other value, e.g. "12", is formatted
		// into review_count.
		if (detail.getCount() != null && !"0".equals(detail.getCount())) {
			countText.setText(getResources().getString(R.string.review_count, detail.getCount()));
		} else {
			countText.setText(getResources().getString(R.string.no_reviews));
		}
		moneyText.setText(getResources().getString(R.string.poster_price, detail.getMonery()));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Each login request code resumes the share that launched it: 146 Weibo, 145 Renren, 143
		// and 134 Tencent, 142 Kaixin and 139 Qzone. Case 134 expects result code 2 rather than
		// RESULT_OK.
		switch (requestCode) {
		case 146:
			if (resultCode == Activity.RESULT_OK) {
				shareToWeibo();
			}
			break;
		case 145:
			if (resultCode == Activity.RESULT_OK) {
				shareToRenren();
			}
			break;
		case 134:
			if (resultCode == 2) {
				TencentOAuthHolder.getInstance().setOAuth((OAuthV2) data.getExtras().getSerializable("oauth"));
				shareToTencent();
			}
			break;
		case 142:
			if (resultCode == Activity.RESULT_OK) {
				shareToKaixin();
			}
			break;
		case 139:
			if (resultCode == Activity.RESULT_OK) {
				shareToQzone();
			}
			break;
		case 143:
			if (resultCode == Activity.RESULT_OK) {
				shareToTencent();
			}
			break;
		}
		
		// Runs after the switch for every request code, including codes the switch does not
		// handle.
		tencentAuth.a(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_btn: {
			finish();
			overridePendingTransition(0, R.anim.roll_down);
		}
			break;
		case R.id.ad_name_toggle: {
			if (nameExpanded) {
				nameText.setVisibility(View.GONE);
				nameTextAlt.setVisibility(View.VISIBLE);
				nameExpanded = false;
				nameArrow.setImageResource(R.drawable.adetail_arrow_sel);
			} else {
				nameText.setVisibility(View.VISIBLE);
				nameTextAlt.setVisibility(View.GONE);
				nameExpanded = true;
				nameArrow.setImageResource(R.drawable.adetail_arrow_nor);
			}
		}
			break;
		case R.id.ad_desc_toggle: {
			if (descExpanded) {
				descText.setVisibility(View.GONE);
				descTextAlt.setVisibility(View.VISIBLE);
				descExpanded = false;
				descArrow.setImageResource(R.drawable.adetail_arrow_sel);
			} else {
				descText.setVisibility(View.VISIBLE);
				descTextAlt.setVisibility(View.GONE);
				descExpanded = true;
				descArrow.setImageResource(R.drawable.adetail_arrow_nor);
			}
		}
			break;
		case R.id.ad_url_layout: {

			Uri uri = null;
			// Without a target URL in the detail, a fallback address is built from a fixed host
			// plus three resource strings joined by "&"; otherwise the detail's own URL is opened.
			if (detail.getToUrl() == null || detail.getToUrl().length() == 0) {

				String appidKey = PrefsHelper.getContext().getResources().getString(R.string.ad_appid_key);
				String appid = PrefsHelper.getContext().getResources().getString(R.string.ad_appid);

				uri = Uri.parse("http://www.adsite.example/"
						+ PrefsHelper.getContext().getResources().getString(R.string.ad_url_path) + "&" + appidKey + "&"
						+ appid);

			} else {
				uri = Uri.parse(detail.getToUrl());
			}

			// ACTION_VIEW lets the system pick an app that can view the URI.
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
			overridePendingTransition(R.anim.roll_left, R.anim.roll);
		}
			break;
		case R.id.ad_sina_weibo_btn:
			shareToWeibo();
			break;
		case R.id.ad_renren_share_btn:
			shareToRenren();
			break;
		case R.id.ad_tencent_weibo_btn:
			shareToTencent();
			break;
		case R.id.ad_kaixin_share_btn:
			shareToKaixin();
			break;
		case R.id.ad_qzone_share_btn:
			shareToQzone();
			break;
		case R.id.ad_let_publish: {
			// The loaded detail is stored in the shared ModelCache before AdReviewActivity starts,
			// as the intent itself carries no data.
			ModelCache mc = ModelCache.getInstance();
			mc.setGoodsDetail(detail);
			startActivity(new Intent(this, AdReviewActivity.class));
			overridePendingTransition(R.anim.roll_left, R.anim.roll);
		}
			break;
		case R.id.ad_add_custom_share: {
			// The handler is set again because another screen may have taken over the shared
			// TradeDataManager since onCreate.
			TradeDataManager.getInstance().setHandler(handler);
			TradeDataManager.getInstance().likeGoods(detail.getId());
		}
			break;
		default:
			break;
		}

	}

	/**
	 * Shares the detail's title, content, cover and advert am_url through ShareHelper, first
	 * re-initialised with this activity and handler. With no saved login it opens LoginActivity
	 * with request code 146 instead, and onActivityResult calls this method again on RESULT_OK.
	 */
	private void shareToWeibo() {
		if (! PrefsHelper.isLoggedIn()) {
			startActivityForResult(new Intent(this, LoginActivity.class), 146);
			overridePendingTransition(R.anim.roll_left, R.anim.roll);
		} else {
			ShareHelper.getInstance().init(this, handler);
			ShareHelper.getInstance().shareToWeibo(detail.getTitle(), detail.getContent(), detail.getCover(),
					detail.getAdvert().getAm_url());
		}

	}

	/**
	 * Same pattern as shareToWeibo, with request code 145.
	 */
	private void shareToRenren() {
		if (! PrefsHelper.isLoggedIn()) {
			startActivityForResult(new Intent(this, LoginActivity.class), 145);
			overridePendingTransition(R.anim.roll_left, R.anim.roll);
		} else {
			ShareHelper.getInstance().init(this, handler);
			ShareHelper.getInstance().shareToRenren(detail.getTitle(), detail.getContent(), detail.getCover(),
					detail.getAdvert().getAm_url());
		}
	}

	/**
	 * 分享到腾讯微博
	 */
	private void shareToTencent() {
		if (! PrefsHelper.isLoggedIn()) {
			startActivityForResult(new Intent(this, LoginActivity.class), 143);
			overridePendingTransition(R.anim.roll_left, R.anim.roll);
		} else {
			ShareHelper.getInstance().init(this, handler);
			ShareHelper.getInstance().shareToTencent(detail.getTitle(), detail.getContent(), detail.getCover(),
					detail.getAdvert().getAm_url());
		}
	}

	/**
	 * Same pattern as shareToWeibo, with request code 142.
	 */
	private void shareToKaixin() {
		if (! PrefsHelper.isLoggedIn()) {
			startActivityForResult(new Intent(this, LoginActivity.class), 142);
			overridePendingTransition(R.anim.roll_left, R.anim.roll);
		} else {
			ShareHelper.getInstance().init(this, handler);
			ShareHelper.getInstance().shareToKaixin(detail.getTitle(), detail.getContent(), detail.getCover(),
					detail.getAdvert().getAm_url());
		}
	}

	/**
	 * Same pattern as shareToWeibo, with request code 139.
	 */
	private void shareToQzone() {
		if (! PrefsHelper.isLoggedIn()) {
			startActivityForResult(new Intent(this, LoginActivity.class), 139);
			overridePendingTransition(R.anim.roll_left, R.anim.roll);
		} else {
			ShareHelper.getInstance().init(this, handler);
			ShareHelper.getInstance().shareToQzone(detail.getTitle(), detail.getContent(), detail.getCover(),
					detail.getAdvert().getAm_url());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the same roll-down animation as the back button and consumes the key,
		// so the default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0, R.anim.roll_down);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
