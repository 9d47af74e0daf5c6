/*
 * Shows one post taken from WebModelCache as a list header with author, time, text, source, counts
 * and thumbnails, followed by its reviews loaded through ReviewManager. Comment, repost, favourite
 * and share first check login. When logged out they start LoginActivity with a request code, and
 * onActivityResult repeats the same action on RESULT_OK. Managers and the share menu are handed
 * the one WebMainHandler, and the managers are rebound to it right before each call. Leaving
 * through the back key or the top back button always returns RESULT_OK.
 */
package com.vellerio.sns.ui.index;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.ReviewModel;
import com.vellerio.sns.model.TypeOne;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.business.ReviewAdapter;
import com.vellerio.sns.ui.business.SocialActionManager;
import com.vellerio.sns.ui.cache.ActionItem;
import com.vellerio.sns.ui.cache.WebModelCache;
import com.vellerio.sns.ui.index.business.ReviewManager;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.ui.share.QQAuthHolder;
import com.vellerio.sns.ui.share.ShareHelper;
import com.vellerio.sns.ui.share.TencentOAuthHolder;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.util.SmileyParser;
import com.vellerio.sns.view.ShareMenu;
import com.tencent.weibo.oauthv2.OAuthV2;

import java.util.ArrayList;
import java.util.List;

/**
 * 微讯主界面
 */
public class WebMainActivity extends ListActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/** 微讯实体 */
	WebModel webModel;

	/** 评论数目 */
	TextView commentCountView;

	/** 转播数目 */
	TextView transpondCountView;

	/** 图片容器 */
	private LinearLayout imageContainer;

	/** 收讯按钮 */
	ImageView favoriteButton;

	/** 分享按钮 */
	private ImageView shareButton;

	/** 评论集合 */
	private List<ReviewModel> reviews;

	/** 评论集合适配器 */
	ReviewAdapter reviewAdapter;

	/** 菜单 */
	ShareMenu popupMenu;

	/** 读取进度窗口 */
	LoadingDialog loadingDialog;

	/** 保存进度窗口 */
	LoadingDialog savingDialog;

	/** 内容视图 */
	TextView contentView;

	/** 错误信息 */
	TextView errorView;

	/** QQ实例 */
	private com.tencent.tauth.d tencentHelper;

	/** 处理器 */
	private Handler handler = new WebMainHandler(this);

	/** 暂时保持待显示的View */
	private View pendingView;

	/** 暂时保存分享信息 */
	private ActionItem shareInfo;

	/**
	 * 加载图片
	 */
	private void loadImages() {

		// 如果是图片
		if ("1".equals(webModel.getType())) {

			// Type "1" and "9" posts read thumbnails from different lists; any other type adds no
			// images, and each entry inflates one item_small_image row.
			for (TypeOne imageOne : webModel.getType_data().getType_1()) {

				LinearLayout smallImageView = (LinearLayout) LayoutInflater
						.from(this).inflate(R.layout.item_small_image, null);

				ImageView smallImage = (ImageView) smallImageView
						.findViewById(R.id.small_image);

				// 加载小图
				ImageHelper.getInstance().setActivity(this);
				// ImageHelper is the shared getInstance object, so it is pointed at this activity
				// before each request.
				ImageHelper.getInstance().displayFadeImage(
						imageOne.getThumbmiddleurl(), smallImage,
						R.drawable.photo);

				// Rows are appended, so calling loadImages twice would show each thumbnail twice;
				// onCreate calls it once.
				imageContainer.addView(smallImageView);
			}

		} else if ("9".equals(webModel.getType())) {

			for (TypeOne imageOne : webModel.getType_data().getType_9()) {

				LinearLayout smallImageView = (LinearLayout) LayoutInflater
						.from(this).inflate(R.layout.item_small_image, null);

				ImageView smallImage = (ImageView) smallImageView
						.findViewById(R.id.small_image);

				// 加载小图
				ImageHelper.getInstance().setActivity(this);
				ImageHelper.getInstance().displayFadeImage(
						imageOne.getThumbmiddleurl(), smallImage,
						R.drawable.photo);
				
				imageContainer.addView(smallImageView);
			}

		}
	}

	/**
	 * 显示菜单
	 */
	private void showPopupMenu(View view) {

		// The anchor view is kept so that, after login returns through request 164, the menu opens
		// at the same place.
		pendingView = view;

		if (!PrefsHelper.isLoggedIn()) {
			Intent intent = new Intent(WebMainActivity.this,
					LoginActivity.class);
			startActivityForResult(intent, 164);
			overridePendingTransition(R.anim.slide_left_in,
					R.anim.slide_left_out);
		} else {
			popupMenu.show(view, webModel);
		}
	}

	/**
	 * 打开评论对话框
	 */
	private void openReview() {
		// When logged out, login starts with request 127, and onActivityResult calls openReview
		// again only on RESULT_OK.
		if (!PrefsHelper.isLoggedIn()) {
			Intent intent = new Intent(WebMainActivity.this,
					LoginActivity.class);
			startActivityForResult(intent, 127);
			overridePendingTransition(R.anim.slide_left_in,
					R.anim.slide_left_out);
		} else {
			// 备份原微讯到回复界面
			WebModelCache.getInstance().setWebModelBackup(webModel);
			Intent intent = new Intent(WebMainActivity.this,
					ReviewActivity.class);
			// Request 99: on RESULT_OK the review list is cleared and reloaded, and message 101
			// carrying the post is sent for the count refresh.
			startActivityForResult(intent, 99);
			overridePendingTransition(R.anim.slide_left_in,
					R.anim.slide_left_out);
		}
	}

	/**
	 * 以“@用户名”提交转播
	 */
	private void transpondWeibo() {

		// 如果尚未登录
		if (!PrefsHelper.isLoggedIn()) {
			Intent intent = new Intent(WebMainActivity.this,
					LoginActivity.class);
			// Code 125 re-runs transpondWeibo after a successful login.
			startActivityForResult(intent, 125);
			overridePendingTransition(R.anim.slide_left_in,
					R.anim.slide_left_out);
		} else {

			// The shared SocialActionManager is re-initialised with this activity and handler
			// before each action.
			SocialActionManager.getInstance().init(this, handler);

			// 微讯用户名
			String transpond = "@" + webModel.getUname() + " ";

			// When transpond_id is "0", the post's own weibo_id is the target; otherwise
			// transpond_id is. For example, weibo_id 12 with transpond_id 5 targets 5, and with
			// "0" it targets 12.
			String id = "0".equals(webModel.getTranspond_id()) ? webModel
					.getWeibo_id() : webModel.getTranspond_id();

			// The text is "@", the author's uname and a space, so uname lin gives "@lin ", and the
			// post's own weibo_id goes as the third argument.
			SocialActionManager.getInstance().transpondWeibo(transpond, id,
					webModel.getWeibo_id());
		}
	}

	/**
	 * 显示评论列表，隐藏错误信息
	 */
	static void showReviews(WebMainActivity activity) {
		// Shows the content, hides the error text and gives the adapter whatever list
		// ReviewManager holds at call time.
		activity.contentView.setVisibility(View.VISIBLE);
		activity.errorView.setVisibility(View.GONE);
		List<ReviewModel> list = ReviewManager.getInstance().getReviews();
		activity.reviewAdapter.setReviews(list);
	}

	/**
	 * 按微讯ID提交操作
	 */
	private void favoriteWeibo() {
		if (!PrefsHelper.isLoggedIn()) {
			Intent intent = new Intent(WebMainActivity.this,
					LoginActivity.class);
			// Code 126 re-runs favoriteWeibo after a successful login.
			startActivityForResult(intent, 126);
			overridePendingTransition(R.anim.slide_left_in,
					R.anim.slide_left_out);
		} else {
			// Bound again here for the same reason as in transpondWeibo.
			SocialActionManager.getInstance().init(this, handler);
			// Only the weibo_id is sent; the favourite icon on this screen is not changed here.
			SocialActionManager.getInstance().favoriteWeibo(
					webModel.getWeibo_id());
		}
	}

	/**
	 * 隐藏内容，显示错误信息
	 */
	static void showError(WebMainActivity activity) {
		// The reverse of showReviews; the error text is clickable and opens the review flow
		// through onClick.
		activity.contentView.setVisibility(View.GONE);
		activity.errorView.setVisibility(View.VISIBLE);
	}

	/**
	 * 分享到腾讯微博
	 */
	protected final void shareToTencent(ActionItem actionItem) {
		// Kept because request 134 repeats only the Tencent share; shareToQzone stores nothing.
		shareInfo = actionItem;
		ShareHelper.getInstance().init(this, handler);
		ShareHelper.getInstance().shareToTencent(actionItem.getTitle(),
				actionItem.getContent(), actionItem.getImageUrl(),
				actionItem.getUrl());
	}

	/**
	 * 分享信息到QQ空间
	 */
	protected final void shareToQzone(ActionItem actionItem) {
		ShareHelper.getInstance().init(this, handler);
		ShareHelper.getInstance().shareToQzone(actionItem.getTitle(),
				actionItem.getContent(), actionItem.getImageUrl(),
				actionItem.getUrl());
	}

	/**
	 * 回调处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 需要根据请求码来判断分发
		switch (requestCode) {
		// 登录界面
		case 164:
			// The share menu is reopened at the anchor saved by showPopupMenu.
			if (resultCode == RESULT_OK) {
				showPopupMenu(pendingView);
			}
			break;
		case 99:
			if (resultCode == RESULT_OK) {
				// 刷新评论总数
				handler.sendMessage(handler.obtainMessage(101, webModel));

				// The adapter is emptied before reloading so old rows are not mixed with the new
				// load, which uses the same empty trailing arguments as onCreate.
				reviewAdapter.clearReviews();
				ReviewManager.getInstance().setHandler(handler);
				ReviewManager.getInstance().loadReviews(
						webModel.getWeibo_id(), "", "");
			}
			break;
		case 125:
			if (resultCode == RESULT_OK) {
				transpondWeibo();
			}
			break;
		case 134:
			// Here success is result code 2, not RESULT_OK, and the OAuthV2 comes from the "oauth"
			// extra; a null data would throw NullPointerException.
			if (resultCode == 2) {
				// 设置授权信息
				TencentOAuthHolder.getInstance().setOAuth(
						(OAuthV2) data.getExtras().getSerializable("oauth"));
				// Repeats the share with the item saved by shareToTencent.
				shareToTencent(shareInfo);
			}
			break;
		case 126:
			if (resultCode == RESULT_OK) {
				favoriteWeibo();
			}
			break;
		case 127:
			if (resultCode == RESULT_OK) {
				openReview();
			}
			break;
		}

		// Runs after the switch for every request code, including those handled above, so
		// tencentHelper must already have been set in onCreate.
		tencentHelper.a(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// 返回按钮
		case R.id.top_back:
			setResult(RESULT_OK);
			finish();
			overridePendingTransition(0, R.anim.slide_right_out);
			break;

		// 评论按钮
		case R.id.comment_button:
			openReview();
			break;

		// 转播按钮
		case R.id.layout_header_comment:
			transpondWeibo();
			break;

		// 收讯按钮
		case R.id.favorite_button:
			favoriteWeibo();
			break;

		// 分享按钮
		case R.id.share_button:
			showPopupMenu(view);
			break;

		// 个人资料
		case R.id.layout_top_header:

			// The profile opens only when WebModelCache is not initialized; onCreate hides the
			// trade image on the same flag.
			if (!WebModelCache.getInstance().isInitialized()) {
				// A static field, so the value is shared and set before the profile screen is
				// launched.
				PersonWebActivity.tradeMode = false;
				Intent intent = new Intent(WebMainActivity.this,
						PersonWebActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_left_in,
						R.anim.slide_left_out);
			}

			break;

		// 错误文字信息
		case R.id.error_text:
			openReview();
			break;
		}
	}

	/**
	 * 在创建时
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.web_main);

		reviews = new ArrayList<ReviewModel>();

		reviewAdapter = new ReviewAdapter();

		// 加载列表头
		View listHeader = LayoutInflater.from(this).inflate(
				R.layout.layout_main_header, null);

		// 头部层
		RelativeLayout headerLayout = (RelativeLayout) listHeader
				.findViewById(R.id.layout_top_header);

		// 图片容器
		imageContainer = (LinearLayout) listHeader
				.findViewById(R.id.image_container);

		// 获取微讯
		webModel = WebModelCache.getInstance().getWebModel();

		// 头部点击事件
		headerLayout.setOnClickListener(this);

		// 头像
		ImageView ivLogo = (ImageView) listHeader.findViewById(R.id.head_avatar);
		// 用户名
		TextView tvUserName = (TextView) listHeader
				.findViewById(R.id.head_user_name);

		// 时间
		TextView tvCreated = (TextView) listHeader
				.findViewById(R.id.created_time);

		// 微讯
		TextView tvContent = (TextView) listHeader
				.findViewById(R.id.main_content);

		// 发布源文字
		TextView tvFromText = (TextView) listHeader.findViewById(R.id.from);

		// The count labels double as buttons: comment_button opens reviews and
		// layout_header_comment reposts, as wired in onClick.
		commentCountView = (TextView) listHeader
				.findViewById(R.id.comment_button);
		transpondCountView = (TextView) listHeader
				.findViewById(R.id.layout_header_comment);

		ImageView tradeImageView = (ImageView) listHeader
				.findViewById(R.id.trade_image);

		// When WebModelCache is initialized, the trade image is hidden and the header click does
		// not open the profile.
		if (WebModelCache.getInstance().isInitialized()) {
			tradeImageView.setVisibility(View.GONE);
		}

		favoriteButton = (ImageView) listHeader
				.findViewById(R.id.favorite_button);
		shareButton = (ImageView) listHeader.findViewById(R.id.share_button);

		// 内容区域
		contentView = (TextView) listHeader.findViewById(R.id.layout_content);

		// 错误信息
		errorView = (TextView) listHeader.findViewById(R.id.error_text);

		// 小头像
		ImageHelper.getInstance().setActivity(this);
		// webModel was read from WebModelCache above; if it is null, this first use throws
		// NullPointerException.
		ImageHelper.getInstance().displayFadeImage(webModel.getFace(), ivLogo,
				R.drawable.default_logo);

		// 用户名
		tvUserName.setText(webModel.getUname());

		// 创建时间
		tvCreated.setText(webModel.getCtime());

		// 微讯内容
		tvContent.setText(SmileyParser.getInstance().convertSmileys(
				webModel.getContent()));

		// 微讯类型
		loadImages();

		// from is parsed as an int. Values outside 0 to 3 leave the layout's text, and a
		// non-numeric string throws NumberFormatException.
		if (webModel.getFrom() != null && !"".equals(webModel.getFrom())) {
			// 发布源
			switch (Integer.parseInt(webModel.getFrom())) {
			case 0:
				tvFromText.setText(R.string.source_unknown);
				break;
			case 1:
				tvFromText.setText(R.string.source_pc);
				break;
			case 2:
				tvFromText.setText(R.string.source_wap);
				break;
			case 3:
				tvFromText.setText(R.string.source_wechat);
				break;
			}
		}

		commentCountView.setText(webModel.getComment());
		transpondCountView.setText(webModel.getTranspond());

		// 如果已经收看
		if ("1".equals(webModel.getIs_favorite())) {
			// Only an is_favorite of exactly "1" swaps in the pressed drawable, the same one
			// PersonWebHandler sets on code 92.
			favoriteButton
					.setImageDrawable(PrefsHelper.getContext().getResources()
							.getDrawable(R.drawable.transpond_pressed));
		}

		// 评论数
		commentCountView.setOnClickListener(this);

		// 转播数
		transpondCountView.setOnClickListener(this);

		// 收讯
		favoriteButton.setOnClickListener(this);

		// 分享
		shareButton.setOnClickListener(this);

		// 错误信息
		errorView.setOnClickListener(this);

		// 添加列表头
		getListView().addHeaderView(listHeader);

		// 设置评论集合适配器
		getListView().setAdapter(reviewAdapter);

		// 列表点击事件
		getListView().setOnItemClickListener(this);

		// The handler field is initialised when the activity is constructed, so the menu receives
		// the live WebMainHandler.
		popupMenu = new ShareMenu(this, handler);

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.loading_message));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		savingDialog = new LoadingDialog(this);
		savingDialog.setMessage(getString(R.string.saving_message));
		savingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// Taken from QQAuthHolder here, because onActivityResult dereferences it for every result.
		tencentHelper = QQAuthHolder.getInstance().getTencentAuth();

		// 读取微讯评论
		ReviewManager.getInstance().setHandler(handler);
		// This is the first review load; request 99 repeats the same call after a new review.
		ReviewManager.getInstance().loadReviews(webModel.getWeibo_id(), "", "");

	}

	/**
	 * 在销毁时
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissed so the dialog is not left attached to the destroyed window.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 列表项点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back is handled like the top back button, so the caller always gets RESULT_OK.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			finish();
			overridePendingTransition(0, R.anim.slide_right_out);
			result = true;
		} else {
			// Every other key keeps the default ListActivity handling.
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
