/*
 * Shows the details of the trade group held in TradeCache and lets the user join it or share it to
 * several social services. onCreate reads the group once into tradeGroup and fills the header
 * views from it. Each share or join method first checks PrefsHelper.isLoggedIn; when signed out it
 * starts LoginActivity with a request code specific to that method. onActivityResult maps the code
 * back to the same method, so a successful login resumes the action. The share and join paths
 * register shareHandler, or this activity, with the helper singletons before each request.
 */
package com.vellerio.sns.ui.index;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.model.TradeGroup;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.cache.TradeCache;
import com.vellerio.sns.ui.index.business.GroupManager;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.ui.share.QQAuthHolder;
import com.vellerio.sns.ui.share.ShareHelper;
import com.vellerio.sns.ui.share.ShareManager;
import com.vellerio.sns.ui.share.TencentOAuthHolder;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;
import com.tencent.weibo.oauthv2.OAuthV2;

public class DetailTradeActivity extends Activity implements OnClickListener {

	/**
	 * Set in onCreate from TradeCache. Every share and join method reads it, so they rely on
	 * onCreate having run.
	 */
	private TradeGroup tradeGroup;

	private RelativeLayout webLayout;
	private RelativeLayout userLayout;

	LoadingDialog loadingDialog;
	LoadingDialog sendingDialog;
	
	/**
	 * Obtained from QQAuthHolder in onCreate. onActivityResult hands every result to it, so it
	 * must be non-null by then.
	 */
	private com.tencent.tauth.d tencentListener;

	private Handler shareHandler = new DetailTradeHandler(this);

	/**
	 * Request code 143 links the login round trip to this method, and onActivityResult calls it
	 * again on RESULT_OK. Once logged in, ShareHelper is re-initialised with this activity and
	 * shareHandler on every call. It is then given the group name with a trailing colon, the
	 * intro, the logo and the group link.
	 */
	private void shareToTencent() {
		if (!PrefsHelper.isLoggedIn()) {
			Intent intent = new Intent(DetailTradeActivity.this,
					LoginActivity.class);
			startActivityForResult(intent, 143);
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_in_left);
		} else {
			ShareHelper.getInstance().init(this, shareHandler);
			// The link is the site root followed by R.string.group_detail formatted with the group
			// id, so each group gets its own page path.
			String webLink = "http://www.social.example/"
					+ PrefsHelper.getContext().getResources()
							.getString(R.string.group_detail, tradeGroup.getId());
			ShareHelper.getInstance().shareToTencent(
					tradeGroup.getName() + ":", tradeGroup.getIntro(),
					tradeGroup.getLogo(), webLink);
		}
	}

	/**
	 * Same login-then-share pattern, using request code 145. Here the name is passed without the
	 * trailing colon.
	 */
	private void shareToQzone() {
		if (!PrefsHelper.isLoggedIn()) {
			Intent intent = new Intent(DetailTradeActivity.this,
					LoginActivity.class);
			startActivityForResult(intent, 145);
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_in_left);
		} else {
			ShareHelper.getInstance().init(this, shareHandler);
			String webLink = "http://www.social.example/"
					+ PrefsHelper.getContext().getResources()
							.getString(R.string.group_detail, tradeGroup.getId());

			ShareHelper.getInstance().shareToQzone(tradeGroup.getName(),
					tradeGroup.getIntro(), tradeGroup.getLogo(), webLink);
		}
	}

	/**
	 * Same pattern under request code 139, with the name and intro passed as separate arguments.
	 */
	private void shareToRenren() {
		if (!PrefsHelper.isLoggedIn()) {
			Intent intent = new Intent(DetailTradeActivity.this,
					LoginActivity.class);
			startActivityForResult(intent, 139);
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_in_left);
		} else {
			ShareHelper.getInstance().init(this, shareHandler);
			String webLink = "http://www.social.example/"
					+ PrefsHelper.getContext().getResources()
							.getString(R.string.group_detail, tradeGroup.getId());
			ShareHelper.getInstance().shareToRenren(tradeGroup.getName(),
					tradeGroup.getIntro(), tradeGroup.getLogo(), webLink);
		}
	}

	/**
	 * Same pattern under request code 146. The name and intro are joined with a colon into the
	 * first argument, and the second argument is left empty.
	 */
	private void shareToWeibo() {
		if (!PrefsHelper.isLoggedIn()) {
			Intent intent = new Intent(DetailTradeActivity.this,
					LoginActivity.class);
			startActivityForResult(intent, 146);
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_in_left);
		} else {
			ShareHelper.getInstance().init(this, shareHandler);
			String webLink = "http://www.social.example/"
					+ PrefsHelper.getContext().getResources()
							.getString(R.string.group_detail, tradeGroup.getId());
			ShareHelper.getInstance().shareToWeibo(
					tradeGroup.getName() + ":" + tradeGroup.getIntro(), "",
					tradeGroup.getLogo(), webLink);
		}
	}

	/**
	 * Login round trip uses request code 189. This path goes through ShareManager's share dialog
	 * rather than ShareHelper, so shareHandler is not registered.
	 */
	private void shareToWeixin() {
		if (!PrefsHelper.isLoggedIn()) {
			Intent intent = new Intent(DetailTradeActivity.this,
					LoginActivity.class);
			startActivityForResult(intent, 189);
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_in_left);
		} else {
			ShareManager.getInstance().setActivity(this);
			String webLink = "http://www.social.example/"
					+ PrefsHelper.getContext().getResources()
							.getString(R.string.group_detail, tradeGroup.getId());
			ShareManager.getInstance().showShareDialog(
					tradeGroup.getName() + ":", tradeGroup.getIntro(),
					tradeGroup.getLogo(), webLink);
		}
	}
	
	/**
	 * Request code 132 lets onActivityResult retry the join after login. GroupManager.init runs
	 * before joinGroup on every call, so the manager holds this activity and shareHandler for the
	 * request.
	 */
	private void joinGroup() {
		if (!PrefsHelper.isLoggedIn()) {
			Intent intent = new Intent(DetailTradeActivity.this,
					LoginActivity.class);
			startActivityForResult(intent, 132);
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_in_left);
		} else {
			GroupManager.getInstance().init(this, shareHandler);
			GroupManager.getInstance().joinGroup(tradeGroup.getId());
		}
	}
	
	/**
	 * Shows the alert text of the ResultReturn held by GroupManager. It assumes a join has
	 * completed, so that getResult is not null.
	 */
	protected final void showJoinResult() {
		GroupManager manager = GroupManager.getInstance();
		ResultReturn result = manager.getResult();
		Toast.makeText(this, result.getAlert(), Toast.LENGTH_SHORT).show();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// after a successful login the interrupted action is retried
		switch (requestCode) {
		case 143:
			if (resultCode == RESULT_OK) {
				shareToTencent();
			}
			break;
		case 145:
			if (resultCode == RESULT_OK) {
				shareToQzone();
			}
			break;
		case 139:
			if (resultCode == RESULT_OK) {
				shareToRenren();
			}
			break;
		case 146:
			if (resultCode == RESULT_OK) {
				shareToWeibo();
			}
			break;
		case 189:
			if (resultCode == RESULT_OK) {
				shareToWeixin();
			}
			break;
		case 134:
			// Tencent Weibo authorization returned an OAuth token
			if (resultCode == 2) {
				TencentOAuthHolder.getInstance().setOAuth(
						(OAuthV2) data.getExtras().getSerializable("oauth"));
				shareToTencent();
			}
			break;
		case 132:
			if (resultCode == RESULT_OK) {
				joinGroup();
			}
			break;
		default:
			break;
		}
		// Runs after the switch for every request code, including those already handled and
		// unknown ones.
		tencentListener.a(requestCode, resultCode, data);
	}

	/**
	 * Dispatches on view id to the share, join and navigation actions. The back button mirrors
	 * onKeyDown. app_web and app_user open their screens with no extras.
	 */
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.back_button: {
			finish();
			overridePendingTransition(0, R.anim.slide_out_right);
			break;
		}
		case R.id.join_button: {
			joinGroup();
			break;
		}
		case R.id.qzone_button: {
			shareToQzone();
			break;
		}
		case R.id.qweibo_button: {
			shareToTencent();
			break;
		}
		case R.id.timeline_button: {
			shareToRenren();
			break;
		}
		case R.id.weixin_button: {
			shareToWeibo();
			break;
		}
		case R.id.sms_button: {
			shareToWeixin();
			break;
		}
		case R.id.app_web: {
			Intent intent = new Intent(DetailTradeActivity.this,
					TradeWebActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_in_left);
			break;
		}
		case R.id.app_user: {
			Intent intent = new Intent(DetailTradeActivity.this,
					TradeUserActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_in_left);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_trade);

		TextView titleView = (TextView) findViewById(R.id.title);

		// TradeCache must already hold the group to show, because a null group fails at getName on
		// the next line.
		tradeGroup = TradeCache.getInstance().getTradeGroup();
		titleView.setText(tradeGroup.getName());

		webLayout = (RelativeLayout) findViewById(R.id.app_web);
		userLayout = (RelativeLayout) findViewById(R.id.app_user);
		webLayout.setOnClickListener(this);
		userLayout.setOnClickListener(this);

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.app_registering));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// Fetched here so that onActivityResult can forward results to it.
		tencentListener = QQAuthHolder.getInstance().getTencentAuth();
		sendingDialog = new LoadingDialog(this);
		sendingDialog.setMessage(getString(R.string.sending_data));
		sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		ImageView logoView = (ImageView) findViewById(R.id.detail_logo);

		TextView memberCountView = (TextView) findViewById(R.id.member_count);
		TextView tagView = (TextView) findViewById(R.id.trade_tag);
		TextView timeView = (TextView) findViewById(R.id.trade_time);
		TextView introView = (TextView) findViewById(R.id.trade_intro);

		// setActivity is called before displayFadeImage on each creation. R.drawable.default_value
		// is passed along with the logo URL.
		ImageHelper.getInstance().setActivity(this);
		ImageHelper.getInstance().displayFadeImage(tradeGroup.getLogo(),
				logoView, R.drawable.default_value);

		memberCountView.setText(tradeGroup.getMembercount());
		tagView.setText(tradeGroup.getTag());
		timeView.setText(tradeGroup.getTime());

		// The intro is shown prefixed with the trade_intro label, for example "label" + "intro
		// text".
		String tagDetailText = getResources().getString(R.string.trade_intro);
		String intro = tradeGroup.getIntro();

		introView.setText(tagDetailText + intro);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only loadingDialog is dismissed here.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Back finishes the activity with the same slide-out animation as the back button and returns
	 * true to consume the key. Other keys fall through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0, R.anim.slide_out_right);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
