/*
 * Shows one user's profile header above a list of their posts, with actions to favorite, review,
 * repost, follow, message privately or mention. Loading goes through the WebManager singleton,
 * which holds the profile and post list and reports back to this screen's handler. The user id
 * comes from the "uid" extra when the static tradeMode is set, and otherwise from the post held in
 * WebModelCache. Actions that need a login store their target in selectedWeb, start LoginActivity
 * with a request code, and are rerun from onActivityResult on OK. Leaving the screen clears
 * WebManager's list and WebModelCache's initialized flag.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.PersonalWeb;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.business.SocialActionManager;
import com.vellerio.sns.ui.business.UserManager;
import com.vellerio.sns.ui.business.WebModelAdapter;
import com.vellerio.sns.ui.cache.WebModelCache;
import com.vellerio.sns.ui.index.business.AttentionManager;
import com.vellerio.sns.ui.index.business.WebManager;
import com.vellerio.sns.ui.more.index.PrivateChatActivity;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;

import java.util.List;

public class PersonWebActivity extends ListActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Hidden in onCreate and made visible by bindHeader only once a profile name is present.
	 */
	private View headerView;
	private View footerView;
    private ImageView avatarView;
    private TextView nameText;
    private TextView followedText;
    private TextView followersText;
    private TextView weiboCountText;
    private TextView experienceAliasText;
    private TextView experienceCreditText;
    private TextView scoreAliasText;
    private TextView scoreCreditText;
    
    private LinearLayout loadMoreLayout;
    private TextView loadMoreText;
    
    /**
     * Shared with the handler as the list's adapter; bindHeader replaces its models with
     * WebManager's list.
     */
    WebModelAdapter webAdapter;
    
    /**
     * Profile owner whose posts are loaded, and the target of followUser.
     */
    private String userId;
    /**
     * Id of the last post bound, sent as the cursor when the next page is requested.
     */
    private String lastWeiboId;
    
    private Handler handler =  new PersonWebHandler(this);
    
    /**
     * Remembers the post behind an action that needed a login, so onActivityResult can rerun the
     * action on it.
     */
    WebModel selectedWeb;

    /**
     * Static, so a value set before one launch stays set for every later instance until changed.
     */
    public static boolean tradeMode = false;
    
	/**
	 * Retried through request code 126 after a login.
	 */
	final void favoriteWeibo(WebModel web) {
		selectedWeb = web;
		if (PrefsHelper.isLoggedIn()) {
			SocialActionManager.getInstance().init(this, handler);
			SocialActionManager.getInstance().favoriteWeibo(web.getWeibo_id());
		} else {
			Intent intent = new Intent(PersonWebActivity.this, LoginActivity.class);
			startActivityForResult(intent, 126);// 收藏微博
			overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
		}
	}
	
    protected final void openReview(WebModel web) {
    	selectedWeb = web;
		if (PrefsHelper.isLoggedIn()) {
			// The post is backed up in WebModelCache before ReviewActivity opens; its result code
			// 99 is not handled in onActivityResult.
			WebModelCache.getInstance().setWebModelBackup(web);
			startActivityForResult(new Intent(PersonWebActivity.this, ReviewActivity.class), 99);
			overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
		} else {
			Intent intent = new Intent(PersonWebActivity.this, LoginActivity.class);
			startActivityForResult(intent, 127);// 发表评论
			overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
		}
	}
    
    protected final void transpondWeibo(WebModel web) {
		selectedWeb = web;
		if (PrefsHelper.isLoggedIn()) {
			SocialActionManager.getInstance().init(this, handler);
			
			String content = "@" + web.getUname() + " ";
			// A transpond_id of "0" marks an original post, so its own id is the root; for post 43
			// with transpond_id "42" the root is 42, and 43 is still passed as the post being
			// reposted.
			String originId = ("0".equals(web.getTranspond_id()) ? web.getWeibo_id() : web.getTranspond_id());
			SocialActionManager.getInstance().transpondWeibo(content, originId, web.getWeibo_id());
		} else {
			Intent intent = new Intent(PersonWebActivity.this, LoginActivity.class);
			startActivityForResult(intent, 125);// 转播
			overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
		}
	}
    
    /**
     * Fills the header and list from WebManager's current state, and does nothing unless the
     * profile has a name.
     */
    protected final void bindHeader() {
    	// 显示个人信息
    	PersonalWeb pw = WebManager.getInstance().getPersonalWeb();
    	
    	if (pw.getUname() != null) {
    		headerView.setVisibility(View.VISIBLE);
    		ImageHelper.getInstance().setActivity(this);
    		ImageHelper.getInstance().displayFadeImage(pw.getFace(), avatarView, R.drawable.bg_white_stroke);
    		
    		nameText.setText(pw.getUname());
    		followedText.setText(pw.getFollowed_count());
    		followersText.setText(pw.getFollowers_count());
    		weiboCountText.setText(pw.getWeibo_count());
    		
    		experienceAliasText.setText(pw.getUcredit().getExperience().getAlias() + "：");
    		experienceCreditText.setText(pw.getUcredit().getExperience().getCredit());
    		scoreAliasText.setText(pw.getUcredit().getScore().getAlias() + "：");
    		scoreCreditText.setText(pw.getUcredit().getScore().getCredit());
    		
    		// 显示微博列表
    		
    		List<WebModel> weibos = WebManager.getInstance().getWebList();
    		
    		// An empty list leaves the header filled but keeps the adapter and lastWeiboId
    		// unchanged.
    		if (weibos == null
    				|| weibos.size() == 0) {
    			return;
    		}
    		
    		webAdapter.setModels(weibos);
    		this.lastWeiboId = weibos.get(weibos.size() - 1).getWeibo_id();
    		
    		// "Load more" appears only for a multiple of 10 posts: 20 posts show it and 23 hide
    		// it; the early return above rules out 0.
    		if (weibos.size() % 10 == 0) {
    			loadMoreLayout.setVisibility(View.VISIBLE);
    			loadMoreText.setVisibility(View.VISIBLE);
    		} else {
    			loadMoreLayout.setVisibility(View.GONE);
    			loadMoreText.setVisibility(View.GONE);
    		}
    	}
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super is called first for every result; only OK results rerun an action, and an unknown
		// code is ignored.
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 126 : 
				favoriteWeibo(selectedWeb);	
				break;
			case 127 : 
				openReview(selectedWeb);
				break;
			case 125 : 
				transpondWeibo(selectedWeb);
				break;					
			case 129 : 
				followUser();
				break;					
			case 130 : 
				openPrivateChat();
				break;					
			case 131 : 
				openAtMessage();
				break;	
			}
			
		}
	}

	private void openAtMessage() {
		/*
		打开@人页面，写一条微博
		*/
		if (!PrefsHelper.isLoggedIn()) {// 用户没有登录
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 131);
			overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
		} else {
			// Compares the shown profile's uid with the logged-in user's uid, so no one can
			// mention themselves.
			if (WebManager.getInstance().getPersonalWeb().getUid().equals(UserManager.getInstance().getUser().getUid())) {
				// 不能@自己
				Toast.makeText(this, getResources().getString(R.string.no_atwho_myself), Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(this, IssueMessActivity.class);
				// IssueMessActivity looks for this extra and value and then prefills "@" plus this
				// profile's name.
				intent.putExtra("message_at", "message_at");
				startActivity(intent);
				overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
			}
		}
	}

	private void openPrivateChat() {
		/*
		打开一个私信页面
		*/		
		
		if (!PrefsHelper.isLoggedIn()) {// 用户没有登录
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 130);
			overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
		} else {
			if (WebManager.getInstance().getPersonalWeb().getUid().equals(UserManager.getInstance().getUser().getUid())) {
				// 不能给自己私信
				Toast.makeText(this, getResources().getString(R.string.no_private_chat_myself), Toast.LENGTH_SHORT).show();
			} else {
				// Static mode flag that PrivateChatActivity reads, set before it starts.
				PrivateChatActivity.chatMode = 77;
			
				Intent intent = new Intent(this, PrivateChatActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
			}
		}
		
	}

	private void followUser() {
		/*
		关注Ta按钮被按下
		*/	
	
		/*
		判断是否通过的登陆验证
		*/
		if (!PrefsHelper.isLoggedIn()) {// 用户没有登录
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 129);
			overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
		} else {
			// The handler is set before the request so that the result reaches this screen.
			AttentionManager.getInstance().setHandler(handler);
			
			String myId = UserManager.getInstance().getUser().getUid();
			// Nothing is sent, and no message shown, when userId is null or is the user's own id.
			if (userId != null && !myId.equals(userId)) {
				AttentionManager.getInstance().followUser(userId);
			}
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// On back key down the shared list and cache flag are cleared and the screen finishes; the
		// event is still passed to super.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			WebManager.getInstance().clearWebList();
			WebModelCache.getInstance().setInitialized(false);
			finish();
			overridePendingTransition(0, R.anim.activity_exit);
		}
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			WebManager.getInstance().clearWebList();
			WebModelCache.getInstance().setInitialized(false);
			finish();
			overridePendingTransition(0, R.anim.activity_exit);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_view_body);
		
		ImageView backButton = (ImageView) findViewById(R.id.app_back);
		backButton.setOnClickListener(this);
		
		Button closeButton = (Button) findViewById(R.id.app_close);
		// The back button gets a listener but is hidden, so only the close button shows.
		backButton.setVisibility(View.GONE);
		closeButton.setVisibility(View.VISIBLE);
		
		webAdapter = new WebModelAdapter(PersonWebActivity.this, handler);
		
		// 写头部
		headerView = LayoutInflater.from(this).inflate(R.layout.person_web_header, null);
		((LinearLayout) headerView.findViewById(R.id.activity_divide)).setVisibility(View.VISIBLE);
		((LinearLayout) headerView.findViewById(R.id.person_web_bottom)).setVisibility(View.VISIBLE);
		((LinearLayout) headerView.findViewById(R.id.person_edit_area)).setVisibility(View.GONE);
		
		avatarView = (ImageView) headerView.findViewById(R.id.person_web_avatar);
        nameText = (TextView) headerView.findViewById(R.id.person_web_name);
        followedText = (TextView) headerView.findViewById(R.id.person_web_followed);
        followersText = (TextView) headerView.findViewById(R.id.person_web_followers);
        weiboCountText = (TextView) headerView.findViewById(R.id.person_web_weibo_count);
        
        experienceAliasText = (TextView) headerView.findViewById(R.id.person_web_experience_alias);
        experienceCreditText = (TextView) headerView.findViewById(R.id.person_web_experience_credit);
        scoreAliasText = (TextView) headerView.findViewById(R.id.person_web_score_alias);
        scoreCreditText= (TextView) headerView.findViewById(R.id.person_web_score_credit);
        
		// 写尾部
		footerView = LayoutInflater.from(this).inflate(R.layout.load_more_web, null);
	    
		loadMoreLayout = (LinearLayout) footerView.findViewById(R.id.person_web_load_layout);
		loadMoreText = (TextView) footerView.findViewById(R.id.back_text);
		
		loadMoreLayout.setVisibility(View.GONE);
		loadMoreText.setVisibility(View.GONE);

		// The header and footer are added before setAdapter, because ListView requires that order
		// on older platform versions.
		headerView.setVisibility(View.GONE);
		getListView().addHeaderView(headerView);
		getListView().addFooterView(footerView);
		getListView().setAdapter(webAdapter);
		getListView().setOnItemClickListener(this);
		loadMoreLayout.setOnClickListener(this);
		
		
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.message_load_weibo_up));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);		
		
		// The callback is set before the first load so that its result reaches this handler.
		WebManager.getInstance().setCallback(handler);
		
		// 通过传入的标识显示用户的微博内容
		if (tradeMode) {
			userId = getIntent().getStringExtra("uid");
		} else {
			userId = WebModelCache.getInstance().getWebModel().getUid();
		}
		// Empty cursor strings request the first page of userId's posts.
		WebManager.getInstance().loadWebPage(userId, "", "");
		
	}

	LoadingDialog loadingDialog;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_close :
			WebManager.getInstance().clearWebList();
			WebModelCache.getInstance().setInitialized(false);
			finish();
			overridePendingTransition(0, R.anim.activity_exit);
			break;	
		case R.id.person_web_load_layout : 
			// Returns without loading when the profile's post list is empty; otherwise asks for
			// the page after lastWeiboId.
			int oldLength = WebManager.getInstance().getPersonalWeb().getWeibolist().size();
			List<WebModel> lists = WebManager.getInstance().getPersonalWeb().getWeibolist();
			
			if (oldLength == 0 || lists == null) {
				return;
			}
			
			WebManager.getInstance().loadWebPage(userId, "", lastWeiboId);
			break;
		case R.id.person_mess_chat : 
			/*
			请求与该用户进行私信
			*/
			openPrivateChat();
			break;
		case R.id.person_at_who : 
			/*
			请求写一条微博，@该用户
			*/
			openAtMessage();
			break;				
		case R.id.person_follow : 
			followUser();
			break;
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		List<WebModel> lists = WebManager.getInstance().getWebList();
		
		if (lists == null
				|| lists.size() == 0) {
			return;
		}
		
		// 第一个条项是header
		int index = position - 1;
		if (index < 0 || index >= lists.size()) {
			return;
		}
		WebModel model = lists.get(index);
		
		// The tapped post and the initialized flag are stored in WebModelCache for WebMainActivity
		// to read.
		WebModelCache.getInstance().setWebModel(model);
		WebModelCache.getInstance().setInitialized(true);
		startActivity(new Intent(this, WebMainActivity.class));
		overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
	}
	
	/**
	 * Reads AttentionManager's last result: "eachfollow" means mutual, "havefollow" means already
	 * followed, and any other value shows success.
	 */
	protected final void showFollowResult() {
		
		String result = AttentionManager.getInstance().getLastResult();
		if (result.equals("eachfollow")) {
			// 互相关注了
			Toast.makeText(this, getResources().getString(R.string.followed_me_each), Toast.LENGTH_SHORT).show();
		} else if (result.equals("havefollow")) {
			// 已经关注
			Toast.makeText(this, getResources().getString(R.string.just_already_followed), Toast.LENGTH_SHORT).show();
		} else {
			// 关注成功
			Toast.makeText(this, getResources().getString(R.string.follow_success), Toast.LENGTH_SHORT).show();
		}
	}
}
