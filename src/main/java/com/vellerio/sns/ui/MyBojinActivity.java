/*
 * Shows the signed-in user's profile and own posts in one ListView. A header holds the avatar,
 * counts and credit values, the rows come from the paged list in the shared UserWebModelManager,
 * and a footer asks for the next page. setupViews builds all of this from UserSession and requests
 * the first page; replies are delivered to handler, and showWeiboList refills the adapter from the
 * manager. Taps open a post, its review screen, follower lists or the composer, and onResume
 * rebuilds the screen when the session's user has changed.
 */
package com.vellerio.sns.ui;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.User;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.business.SocialActionManager;
import com.vellerio.sns.ui.business.WebModelAdapter;
import com.vellerio.sns.ui.business.UserWebModelManager;
import com.vellerio.sns.ui.cache.WebModelCache;
import com.vellerio.sns.ui.index.AttentionActivity;
import com.vellerio.sns.ui.index.CollectActivity;
import com.vellerio.sns.ui.index.IssueMessActivity;
import com.vellerio.sns.ui.index.ReviewActivity;
import com.vellerio.sns.ui.index.WebMainActivity;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.UserSession;

import java.util.List;

/**
 * 我的博金界面，实现内容包括：添加微博、评论、转发、点击条进入微薄详情界面
 */
public class MyBojinActivity extends ListActivity implements
		View.OnClickListener, android.widget.AdapterView.OnItemClickListener {
	TextView load_more_text;
	LinearLayout load_more_layout;
	/**
	 * Given to the adapter, to SocialActionManager and to UserWebModelManager, so all three report
	 * back through this one handler.
	 */
	Handler handler = new MyBojinHandler(this);

	private TextView nameView;
	private TextView followingView; // 关注数
	private TextView followerView; // 粉丝数
	private TextView favoriteCountView; // 收藏
	private TextView weiboCountView; // 微薄

	private TextView experienceLabelView;
	private TextView experienceValueView;
	private TextView scoreLabelView;
	private TextView scoreValueView;

	private ImageView avatarView;
	private View headerView;
	private View footerView;

	LoadingDialog progressDialog;

	WebModelAdapter weiboAdapter;

	/** The post whose star was tapped last. */
	WebModel selectedWeibo;

	/**
	 * Id of the user the screen was built for; onResume compares it with the session user to
	 * detect a switch.
	 */
	private String uid;

	/**
	 * Builds the header, footer, adapter and dialog, fills the header from the session user, then
	 * asks for the first page. Each call adds another header and footer, so onResume removes the
	 * old ones before calling it again.
	 */
	private void setupViews() {

		TextView titleView = (TextView) findViewById(R.id.mybojin_title);
		titleView.setText(UserSession.getInstance().getUser().getUname());
		
		ImageView writeView = (ImageView) findViewById(R.id.mybojin_write);
		Button backButton = (Button) findViewById(R.id.mybojin_back);
		writeView.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.GONE);

		weiboAdapter = new WebModelAdapter(this, handler);

		LayoutInflater inflater = LayoutInflater.from(this);

		// initialize: headerView
		headerView = inflater.inflate(R.layout.mybojin_header, null);
		LinearLayout my_collect_layout = (LinearLayout) headerView
				.findViewById(R.id.my_collect_layout);
		LinearLayout hiddenLayout = (LinearLayout) headerView
				.findViewById(R.id.mybojin_hideCollect);
		hiddenLayout.setVisibility(View.GONE);
		my_collect_layout.setVisibility(View.VISIBLE);
		avatarView = (ImageView) headerView.findViewById(R.id.mybojin_avatar);
		nameView = (TextView) headerView.findViewById(R.id.mybojin_name);

		followingView = (TextView) headerView.findViewById(R.id.mybojin_link);
		followerView = (TextView) headerView.findViewById(R.id.mybojin_fans);
		favoriteCountView = (TextView) headerView
				.findViewById(R.id.mybojin_collect);
		weiboCountView = (TextView) headerView
				.findViewById(R.id.mybojin_weibo);

		experienceLabelView = (TextView) headerView
				.findViewById(R.id.mybojin_prestige_label);
		experienceValueView = (TextView) headerView
				.findViewById(R.id.mybojin_prestige);

		scoreLabelView = (TextView) headerView
				.findViewById(R.id.mybojin_score_label);
		scoreValueView = (TextView) headerView.findViewById(R.id.mybojin_score);
		// initialize: footerView
		footerView = inflater.inflate(R.layout.next_page_layout, null);
		load_more_layout = (LinearLayout) footerView
				.findViewById(R.id.more_layout);
		load_more_text = (TextView) footerView
				.findViewById(R.id.more_text_view);

		// The footer stays hidden until showWeiboList finds a multiple of 10 posts.
		load_more_layout.setVisibility(View.GONE);
		load_more_text.setVisibility(View.GONE);

		// Header and footer are added before setAdapter, an order that older ListView versions
		// require.
		getListView().addHeaderView(headerView);
		getListView().addFooterView(footerView);
		getListView().setAdapter(weiboAdapter);
		getListView().setOnItemClickListener(this);

		// 注册点击事件的监听器
		writeView.setOnClickListener(this);
		load_more_layout.setOnClickListener(this);

		progressDialog = new LoadingDialog(this);
		progressDialog.setMessage(getString(R.string.index_rush));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		
		// populate headerView
		User user = UserSession.getInstance().getUser();

		ImageHelper.getInstance().setActivity(this);
		ImageHelper.getInstance().displayFadeImage(user.getUface(), avatarView,
				R.drawable.user_icon);

		nameView.setText(user.getUname()); // 用户名
		followingView.setText(user.getFollowingNum()); // 关注用户
		followerView.setText(user.getFollowerNum()); // 粉丝
		favoriteCountView.setText(user.getFavoriteNum()); // 收藏
		weiboCountView.setText(user.getWeiboNum()); // 已发微薄
		// Credit labels are filled only when the user carries credit data; otherwise the layout's
		// own text remains.
		if (user.getUcredit() != null) {
			experienceLabelView.setText(user.getUcredit().getExperience()
					.getAlias() + "：");
			experienceValueView.setText(user.getUcredit().getExperience()
					.getCredit());

			scoreLabelView.setText(user.getUcredit().getScore().getAlias()
					+ "：");
			scoreValueView.setText(user.getUcredit().getScore().getCredit());
		}
		
		// The handler is registered before the fetch, so the first page's reply reaches this
		// screen.
		UserWebModelManager.getInstance().setHandler(this.handler);

		uid = user.getUid();
		
		// Empty strings in the last two arguments ask for the first page; the load-more click
		// passes the last post id in the third.
		UserWebModelManager.getInstance().fetchPagedModels(uid, "", "");

	}

	/**
	 * Remembers the post so the favorite reply can update it. It then points the shared
	 * SocialActionManager at this activity and handler before sending the post id.
	 */
	static void favoriteWeibo(MyBojinActivity activity, WebModel element) {
		activity.selectedWeibo = element;
		SocialActionManager.getInstance().init(activity, activity.handler);
		SocialActionManager.getInstance().favoriteWeibo(
				element.getWeibo_id());
	}

	// 刷新微博列表，条数为10的倍数时显示“加载更多”
	static void showWeiboList(MyBojinActivity activity) {
		List<WebModel> models = UserWebModelManager.getInstance().getModels();
		activity.weiboAdapter.setModels(models);
		// Worked numbers: 20 posts show the footer, 15 hide it, and an empty list also shows it,
		// since 0 % 10 is 0.
		if (models.size() % 10 == 0) {
			activity.load_more_layout.setVisibility(View.VISIBLE);
			activity.load_more_text.setVisibility(View.VISIBLE);
		} else {
			activity.load_more_layout.setVisibility(View.GONE);
			activity.load_more_text.setVisibility(View.GONE);
		}
	}

	/**
	 * 处理对某微博的评论
	 * 
	 * @param element
	 */
	protected final void openReview(final WebModel element) {
		// The post reaches ReviewActivity through WebModelCache, not through the intent. Request
		// code 99 gets no special handling in onActivityResult.
		WebModelCache.getInstance().setWebModelBackup(element);
		startActivityForResult(new Intent(this, ReviewActivity.class),
				99);
		overridePendingTransition(R.anim.in_halpha, R.anim.out_halpha);
	}

	/**
	 * 处理转发
	 * 
	 * @param element
	 *            被转发的微薄
	 */
	protected final void repost(final WebModel element) {
		SocialActionManager.getInstance().init(this, handler);
		// The draft starts by mentioning the author, as "@name ".
		String defaultContent = "@" + element.getUname() + " ";
		// A post whose transpond_id is "0" is its own source; for a repost, its original's id is
		// sent instead, so chains point back to the first post. The tapped post's own id goes as
		// the third argument.
		String sourceId = "0".equals(element.getTranspond_id()) ? element
				.getWeibo_id() : element.getTranspond_id();
		SocialActionManager.getInstance().transpondWeibo(defaultContent,
				sourceId, element.getWeibo_id());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.mybojin_back:
			finish();
			break;
		case R.id.mybojin_write:
			startActivityForResult(
					new Intent(this, IssueMessActivity.class),
					66);
			overridePendingTransition(R.anim.in_halpha, R.anim.out_halpha);
			break;
		// 跳转
		case R.id.my_collect_layout: // 收藏
			// Opens the list only when the favorite count is present and is not "0".
			boolean isCollect = UserSession.getInstance().getUser()
					.getFavoriteNum() != null
					&& !"0".equals(UserSession.getInstance().getUser()
							.getFavoriteNum());
			if (isCollect) {
				// CollectActivity.isLocalMode is a static that is set just before the start: true
				// here, and false for the posts entry below.
				CollectActivity.isLocalMode = true;
				startActivity(new Intent(this, CollectActivity.class));
				overridePendingTransition(R.anim.in_halpha, R.anim.out_halpha);
			}
			break;
		case R.id.mybojin_fans_layout: // 粉丝
			// AttentionActivity.listMode is a static that is set before each start: 8 for fans
			// here and 7 for following below. In both cases the uid goes along as an extra.
			AttentionActivity.listMode = 8;
			Intent fansIntent = new Intent(this, AttentionActivity.class);
			fansIntent.putExtra("uid", uid);
			startActivity(fansIntent);
			overridePendingTransition(R.anim.in_halpha, R.anim.out_halpha);
			break;
		case R.id.mybojin_link_layout: // 关注
			AttentionActivity.listMode = 7;
			Intent followIntent = new Intent(this, AttentionActivity.class);
			followIntent.putExtra("uid", uid);
			startActivity(followIntent);
			overridePendingTransition(R.anim.in_halpha, R.anim.out_halpha);
			break;
		case R.id.mybojin_weibo_layout: // 微薄
			boolean isWeiBo = UserSession.getInstance().getUser()
					.getWeiboNum() != null
					&& !"0".equals(UserSession.getInstance().getUser()
							.getWeiboNum());
			if (isWeiBo) {
				CollectActivity.isLocalMode = false;
				startActivity(new Intent(this, CollectActivity.class));
				overridePendingTransition(R.anim.in_halpha, R.anim.out_halpha);
			}
			break;
		case R.id.more_layout:
			// The manager is a shared singleton, so the handler is set again before asking for the
			// page after the last loaded post id.
			UserWebModelManager.getInstance().setHandler(this.handler);
			String idLast = UserWebModelManager.getInstance().getLastWeiboId();
			UserWebModelManager.getInstance().fetchPagedModels(uid, "", idLast);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mybojin_ui);

		// A new screen starts from an empty list, even when an earlier one filled the shared list.
		UserWebModelManager.getInstance().clearModels();
		setupViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// A dialog left showing when its activity is destroyed would leak its window.
		if (null != progressDialog)
			progressDialog.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the header, so list positions are shifted by one: position 3 opens model
		// index 2.
		if (position != 0) {
			// To avoid header
			WebModel webModel = UserWebModelManager.getInstance().getModels()
					.get(position - 1);
			// The chosen post reaches WebMainActivity through WebModelCache.
			WebModelCache.getInstance().setWebModel(webModel);
			startActivity(new Intent(this, WebMainActivity.class));
			overridePendingTransition(R.anim.in_halpha, R.anim.out_halpha);
		}

	}

	@Override
	protected void onResume() {
		// Runs only after a first build, and only when a session user with a different uid exists.
		// The old header and footer are removed and the shared list is cleared before rebuilding,
		// so the previous user's posts and header do not remain.
		if (uid != null && uid.length() != 0
				&& UserSession.getInstance().getUser() != null
				&& !uid.equals(UserSession.getInstance().getUser().getUid())) {
			getListView().removeHeaderView(headerView);
			getListView().removeFooterView(footerView);
			UserWebModelManager.getInstance().clearModels();
			setupViews();
		}
		super.onResume();
	}

}
