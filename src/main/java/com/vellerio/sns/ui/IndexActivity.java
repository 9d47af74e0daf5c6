/*
 * Home feed screen. It shows a pull-to-refresh list of WebModel posts held by WebModelManager and
 * offers share, favorite, repost, review and detail actions. The first onResume builds the views,
 * shows any cached page and asks for newer posts. onRefresh, the refresh button and a return from
 * posting also load newer posts, while onLoadMore loads older ones; IndexHandler carries the
 * results back. Every action records selectedWeibo first. Actions that need a login open
 * LoginActivity with their own request code, and onActivityResult replays the same action once the
 * login succeeds. Each manager singleton is re-initialised with this handler before each request.
 */
package com.vellerio.sns.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.vellerio.sns.R;
import com.vellerio.sns.listview.XListView;
import com.vellerio.sns.listview.XListViewListener;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.business.SocialActionManager;
import com.vellerio.sns.ui.business.WeiboListAdapter;
import com.vellerio.sns.ui.business.WebModelManager;
import com.vellerio.sns.ui.cache.ActionItem;
import com.vellerio.sns.ui.cache.WebModelCache;
import com.vellerio.sns.ui.index.IssueMessActivity;
import com.vellerio.sns.ui.index.ReviewActivity;
import com.vellerio.sns.ui.index.WebMainActivity;
import com.vellerio.sns.ui.share.QQAuthHolder;
import com.vellerio.sns.ui.share.ShareHelper;
import com.vellerio.sns.ui.share.TencentOAuthHolder;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.view.ShareMenu;
import com.tencent.weibo.oauthv2.OAuthV2;

import java.util.Date;
import java.util.List;

public class IndexActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, XListViewListener {

	private XListView listView;

	WeiboListAdapter adapter;

	List<WebModel> weiboList;

	LoadingDialog progressDialog;

	LoadingDialog refreshDialog;

	ShareMenu actionDialog;

	/**
	 * Taken from QQAuthHolder during first setup. Every result that passes the check in
	 * onActivityResult is also passed to it.
	 */
	private com.tencent.tauth.d tencentAuth;

	/**
	 * Set by shareToTencent so that request code 134 can repeat the same share once authorization
	 * returns.
	 */
	private ActionItem currentParams;

	/**
	 * 更新已经点击过的数据
	 */
	WebModel selectedWeibo;

	/** ************************ handler 事件处理 ***************************** */
	private Handler handler = new IndexHandler(this);

	/** ************************基本的业务操作 ***************************** */
	final void updateRefreshTime() {
		// Both indicators are stopped because either a pull-down or a pull-up may have started the
		// load.
		listView.stopRefresh();
		listView.stopLoadMore();
		// The time text uses the device locale format.
		listView.setRefreshTime("最近更新:"
				+ new Date().toLocaleString());
	}

	final void showShareMenu(WebModel model) {
		// The post is recorded before the login check, so a 164 result reopens the menu for the
		// same post.
		this.selectedWeibo = model;
		boolean isLogin = PrefsHelper.isLoggedIn();
		if (!isLogin) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 164);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		} else {
			actionDialog.show(adapter.getShareView(), model);
		}

	}

	/**
	 * 打开微博详情页面
	 */
	final void openWeibo(WebModel model) {
		this.selectedWeibo = model;
		// The detail screen reads the post from the cache. On a 163 result, the cache's model
		// replaces this post in the list.
		WebModelCache.getInstance().setWebModel(model);
		Intent intent = new Intent(this, WebMainActivity.class);
		startActivityForResult(intent, 163);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	final void favoriteWeibo(WebModel model) {
		this.selectedWeibo = model;
		boolean isLogin = PrefsHelper.isLoggedIn();
		if (!isLogin) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 126);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		} else {
			SocialActionManager.getInstance().init(this, handler);
			// Runs only when logged in; after a login, the 126 result calls this method again.
			SocialActionManager.getInstance().favoriteWeibo(model.getWeibo_id());
		}

	}

	/**
	 * 用已加载的数据刷新列表
	 */
	final void showWeiboList() {
		// weiboList keeps the manager's list reference, which request code 163 later edits in
		// place through indexOf and set.
		weiboList = WebModelManager.getInstance().getPageModels();
		adapter.setModels(weiboList);
		updateRefreshTime();
	}

	@Override
	public final void onRefresh() {
		WebModelManager.getInstance().init(this, handler);
		// TYPE_NONE is a static mode field on WebModelManager and is set before every request:
		// LATEST here and MORE in onLoadMore.
		WebModelManager.TYPE_NONE = WebModelManager.TYPE_LATEST;
		String startId = WebModelManager.getInstance().getFirstWeiboId();
		String endId = "";
		// Newer posts are requested from the first loaded id, with an empty end id.
		WebModelManager.getInstance().loadWebModelsPage(startId, endId);
	}

	protected final void reviewWeibo(WebModel model) {

		this.selectedWeibo = model;
		boolean isLogin = PrefsHelper.isLoggedIn();
		if (!isLogin) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 127);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		} else {
			// The post goes into the cache's backup slot before ReviewActivity opens. A 99 result
			// then posts message 101 with selectedWeibo.
			WebModelCache.getInstance().setWebModelBackup(model);
			Intent intent = new Intent(this, ReviewActivity.class);
			startActivityForResult(intent, 99);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		}

	}

	protected final void shareToTencent(ActionItem params) {
		this.currentParams = params;
		ShareHelper.getInstance().init(this, handler);
		ShareHelper.getInstance().shareToTencent(params.getTitle(), params.getContent(),
				params.getImageUrl(), params.getUrl());
	}

	@Override
	public final void onLoadMore() {
		WebModelManager.getInstance().init(this, handler);
		WebModelManager.TYPE_NONE = WebModelManager.TYPE_MORE;
		// Older posts are requested up to the last loaded id, with an empty start id.
		String endId = WebModelManager.getInstance().getLastWeiboId();
		String startId = "";
		WebModelManager.getInstance().loadWebModelsAfter(startId, endId);
	}

	/*
	 * 例如我要回复用户被跳入回复页面，回复页面返回的时候我进行相关的处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// && binds tighter than ||, so this accepts RESULT_OK for any request, or result code 2
		// for request 134 only. Request 134 with code 2 enters; request 66 with code 2 does not.
		if (resultCode == RESULT_OK || requestCode == 134 && resultCode == 2) {
			// Any exception in a case is swallowed. If selectedWeibo is no longer in weiboList,
			// for example, indexOf gives -1 and set throws, and the list stays unchanged.
			try {
				switch (requestCode) {
				case 134:
					// The 134 result carries an OAuthV2 under "oauth". It is stored in the holder,
					// and the pending share is then retried with currentParams.
					TencentOAuthHolder.getInstance().setOAuth(
							(OAuthV2) data.getExtras().getSerializable("oauth"));
					shareToTencent(currentParams);
					break;

				// 刷新工作
				case 66:
					WebModelManager.getInstance().init(this, handler);
					WebModelManager.TYPE_NONE = WebModelManager.TYPE_LATEST;
					String startId = WebModelManager.getInstance()
							.getFirstWeiboId();
					WebModelManager.getInstance().loadWebModels(startId);
					break;
				// 弹出登陆后。跳入回复页面
				case 125:
					repostWeibo(selectedWeibo);
					break;
				case 126:
					favoriteWeibo(selectedWeibo);
					break;
				case 164:
					showShareMenu(selectedWeibo);
					break;
				case 127:
					reviewWeibo(selectedWeibo);
					break;
				case 99:
					// A finished review posts message 101 carrying the reviewed post to
					// IndexHandler.
					handler.sendMessage(handler.obtainMessage(
							101, selectedWeibo));
					break;

				case 163:
					int index = weiboList.indexOf(selectedWeibo);
					WebModel model = WebModelCache.getInstance().getWebModel();
					weiboList.set(index, model);
					adapter.notifyDataSetChanged();
					break;

				}

			} catch (Exception e) {
				// 忽略
			}

			// This runs after the switch and outside the try, so an exception here is not caught.
			tencentAuth.a(requestCode, resultCode,
					data);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 发布微博
		case R.id.indexIssue_btn:
			// 等待返回值的操作
			Intent intent = new Intent(this, IssueMessActivity.class);
			// Request code 66 makes a successful post trigger a load of newer posts on return.
			startActivityForResult(intent, 66);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			break;
		// 更新刷新消息
		case R.id.indexRefresh_btn:
			WebModelManager.getInstance().init(this, handler);
			WebModelManager.TYPE_NONE = WebModelManager.TYPE_LATEST;
			// Does the same as onRefresh's load of newer posts, through loadWebModels instead of
			// the paged call.
			WebModelManager.getInstance().loadWebModels(WebModelManager.getInstance().getFirstWeiboId());
			break;
		}
	}

	/** ************************ 各种显示，布局控件事件处理 ***************************** */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_index);
	}

	protected final void repostWeibo(WebModel model) {
		this.selectedWeibo = model;
		// 如果没有登录的话
		if (!PrefsHelper.isLoggedIn()) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 125);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		} else {
			SocialActionManager.getInstance().init(this, handler);

			// The repost text is "@" plus the author's name and a space.
			String content = "@" + model.getUname() + " " ;
			// A transpond id of "0" selects the post's own weibo id as cid; any other value is
			// used as given, so "42" gives cid "42". rootid is always the post's own id.
			String cid = "0".equals(model.getTranspond_id()) ? model
					.getWeibo_id() : model.getTranspond_id();
			String rootid = model.getWeibo_id();
			SocialActionManager.getInstance().transpondWeibo(content, cid,
					rootid);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (progressDialog != null) {
			progressDialog.dismiss();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long l) {

	}

	/**
	 * Unlike shareToTencent, this does not store the params, so nothing replays a Qzone share.
	 */
	protected final void shareToQzone(ActionItem params) {
		ShareHelper.getInstance().init(this, handler);
		ShareHelper.getInstance().shareToQzone(params.getTitle(), params.getContent(),
				params.getImageUrl(), params.getUrl());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 首页可能每次都会返回，所以数据还是缓存好一些。
		if (adapter != null && WebModelManager.getInstance().getPageModels() != null
				&& WebModelManager.getInstance().getPageModels().size() != 0) {
			return;
		}

		ImageView issueButton = (ImageView) this.findViewById(R.id.indexIssue_btn);
		ImageView refreshButton = (ImageView) this.findViewById(R.id.indexRefresh_btn);

		issueButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		// The adapter gets the handler, so row actions reach this screen as messages.
		adapter = new WeiboListAdapter(this, handler);
		listView = (XListView) this.findViewById(R.id.messages_list_view);
		listView.enablePullLoad();
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		actionDialog = new ShareMenu(this, handler);
		progressDialog = new LoadingDialog(this);
		progressDialog.setMessage(this.getString(R.string.load_text));
		progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		refreshDialog = new LoadingDialog(this);
		refreshDialog.setMessage(this.getString(R.string.refresh_text));
		refreshDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		tencentAuth = QQAuthHolder.getInstance()
				.getTencentAuth();
		// Any cached page is shown at once, before newer posts are requested from its first id.
		showWeiboList();

		WebModelManager.getInstance().init(this, handler);
		WebModelManager.TYPE_NONE = WebModelManager.TYPE_LATEST;
		WebModelManager.getInstance().loadWebModels(WebModelManager.getInstance().getFirstWeiboId());

	}

}
