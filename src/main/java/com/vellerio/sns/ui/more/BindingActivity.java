/*
 * Shows and toggles the binding of four sharing accounts: Sina Weibo, Tencent Weibo, Renren and
 * QQ. When the screen opens, each row's icon, text and colour come from that provider's stored
 * credentials. A tap on an unbound row starts that provider's authorization, whose listener or
 * activity result later marks the row bound. A tap on a bound row sends message 0 to the handler
 * and starts run on a new thread, which a second later sends messages 1 and 175. authType, set on
 * every tap, is what unbind reads to decide which provider's credentials to clear.
 */
package com.vellerio.sns.ui.more;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.share.QQAuthHolder;
import com.vellerio.sns.ui.share.RenrenHolder;
import com.vellerio.sns.ui.share.TencentOAuthHolder;
import com.vellerio.sns.ui.share.WeiboManager;
import com.vellerio.sns.ui.share.WeiboTokenStore;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;
import com.renren.api.connect.android.view.RenrenAuthListener;
import com.tencent.weibo.oauthv2.OAuthV2;
import com.tencent.weibo.webview.OAuthV2AuthorizeWebView;
import com.weibo.sdk.android.Oauth2AccessToken;

public class BindingActivity extends Activity implements View.OnClickListener,
		Runnable {

	private ImageView weiboIcon;
	private ImageView tencentWeiboIcon;
	private ImageView renrenIcon;
	private ImageView qqIcon;
	private TextView weiboText;
	private TextView tencentWeiboText;
	private TextView renrenText;
	private TextView qqText;
	private RelativeLayout weiboLayout;
	private RelativeLayout tencentWeiboLayout;
	private RelativeLayout renrenLayout;
	private RelativeLayout qqLayout;
	/**
	 * 0 is Sina Weibo, 1 Tencent Weibo, 2 Renren and 3 QQ, as set in onClick; any other value
	 * makes unbind do nothing.
	 */
	private int authType;
	LoadingDialog loadingDialog;
	private Handler handler = new BindingHandler(this);
	static Oauth2AccessToken weiboToken;
	com.tencent.tauth.c qqListener = new BindingQqListener(this);
	final RenrenAuthListener renrenListener = new BindingRenrenListener(this);

	/**
	 * color must be a resolved colour value, as returned by getColor, not a resource id. The
	 * bound and unbound text ids are the same for all four providers.
	 */
	final void setWeiboStatus(int drawableId, int textId, int color) {
		weiboIcon.setImageResource(drawableId);
		weiboText.setText(textId);
		weiboText.setTextColor(color);
	}

	/**
	 * Static helper that marks the QQ row bound with the share_qq icon; the caller supplies the
	 * resolved colour, and the Renren and Weibo helpers below work the same way.
	 */
	static void showQqBound(BindingActivity activity, int color) {
		activity.setQqStatus(R.drawable.share_qq, R.string.bound, color);
	}

	private void setTencentWeiboStatus(int drawableId, int textId, int color) {
		tencentWeiboIcon.setImageResource(drawableId);
		tencentWeiboText.setText(textId);
		tencentWeiboText.setTextColor(color);
	}

	static void showRenrenBound(BindingActivity activity, int color) {
		activity.setRenrenStatus(R.drawable.share_renren, R.string.bound, color);
	}

	final void setRenrenStatus(int drawableId, int textId, int color) {
		renrenIcon.setImageResource(drawableId);
		renrenText.setText(textId);
		renrenText.setTextColor(color);
	}

	static void showWeiboBound(BindingActivity activity, int color) {
		activity.setWeiboStatus(R.drawable.share_xinlang, R.string.bound, color);
	}

	/**
	 * Sina Weibo counts as unbound when the stored token is null or empty; the token is loaded
	 * from storage again for each of the two checks.
	 */
	private static boolean isWeiboUnbound() {
		return WeiboTokenStore.loadToken(PrefsHelper.getContext()).getToken() == null
				|| WeiboTokenStore.loadToken(PrefsHelper.getContext())
						.getToken().length() == 0;
	}

	final void setQqStatus(int drawableId, int textId, int color) {
		qqIcon.setImageResource(drawableId);
		qqText.setText(textId);
		qqText.setTextColor(color);

	}

	private static boolean isTencentWeiboUnbound() {
		return TencentOAuthHolder.getInstance().getOAuth().getAccessToken() == null
				|| TencentOAuthHolder.getInstance().getOAuth()
						.getAccessToken().length() == 0;
	}

	/**
	 * Renren counts as unbound when the stored bundle string is null, empty, or exactly 10
	 * characters long.
	 */
	private static boolean isRenrenUnbound() {
		return PrefsHelper.getRenrenBundle() == null
				|| PrefsHelper.getRenrenBundle().length() == 0
				|| 10 == (PrefsHelper.getRenrenBundle()).length();
	}

	/**
	 * QQ counts as unbound when b() on the shared auth object returns null or an empty string.
	 */
	private static boolean isQqUnbound() {
		return QQAuthHolder.getInstance().getTencentAuth().b() == null
				|| QQAuthHolder.getInstance().getTencentAuth().b().length() == 0;
	}

	/**
	 * Clears the stored credentials of the provider chosen by authType and sets that row to the
	 * unbound icon, the unbound text and the gray_black colour.
	 */
	protected final void unbind() {
		switch (authType) {
		default:
			break;
		case 0: {
			SharedPreferences.Editor editor = PrefsHelper.getContext()
					.getSharedPreferences("com_weibo_sdk_android",
							Context.MODE_APPEND).edit();
			// Every key in the com_weibo_sdk_android preferences file is removed, not just the
			// token, and commit writes the change synchronously.
			editor.clear();
			editor.commit();
			setWeiboStatus(R.drawable.binding_sina_nor, R.string.unbound,
					getResources().getColor(R.color.gray_black));

		}
			break;
		case 1:
			// The in-memory token is set to an empty string, which isTencentWeiboUnbound treats as
			// unbound, and the stored copy is cleared as well.
			TencentOAuthHolder.getInstance().getOAuth().setAccessToken("");
			PrefsHelper.clearOAuthV2();
			setTencentWeiboStatus(R.drawable.binding_qqweibo_nor,
					R.string.unbound,
					getResources().getColor(R.color.gray_black));
			break;
		case 2:
			 RenrenHolder.getInstance().getRenren().logout(PrefsHelper.getContext());
			 PrefsHelper.clearRenrenBundle();
			setRenrenStatus(R.drawable.binding_renren_nor, R.string.unbound,
					getResources().getColor(R.color.gray_black));
			break;
		case 3:
			QQAuthHolder.getInstance().getTencentAuth().a(PrefsHelper.getContext());
			setQqStatus(R.drawable.binding_qq_nor, R.string.unbound,
					getResources().getColor(R.color.gray_black));
			break;

		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 134: {
			// The authorize web view reports success with result code 2, not RESULT_OK, and
			// carries the new OAuthV2 under the extra oauth, so data must be non-null in that
			// case.
			if (resultCode == 2) {
				TencentOAuthHolder.getInstance().setOAuth(
						(OAuthV2) data.getExtras().getSerializable("oauth"));
				setTencentWeiboStatus(R.drawable.share_tengxun,
						R.string.bound,
						getResources().getColor(R.color.black));
			}
			break;
		}
		default: {
			break;
		}
		}
		// Every result, whatever its request code, is also passed on to the QQ auth object's a
		// method.
		QQAuthHolder.getInstance().getTencentAuth()
				.a(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			overridePendingTransition(0, R.anim.roll_down);
			break;
		case R.id.binding_sina:
			authType = 0;
			// Unbound: Sina authorization starts with a listener built on this screen. Bound:
			// message 0 is sent first and the thread second, so the handler sees 0 before the 1
			// and 175 that run sends a second later.
			if (isWeiboUnbound() == true) {
				WeiboManager.getInstance().getWeibo()
						.authorize(this, new BindingWeiboListener(this));
			} else {
				handler.sendMessage(handler.obtainMessage(0));
				new Thread(this).start();
				
				
			}
			break;
		case R.id.binding_qqweibo:
			authType = 1;
			if (isTencentWeiboUnbound() == true) {
				// The current OAuthV2 is sent in, and the new one comes back under the same extra
				// name with request 134.
				Intent intent = new Intent(this, OAuthV2AuthorizeWebView.class);
				intent.putExtra("oauth", TencentOAuthHolder.getInstance()
						.getOAuth());
				startActivityForResult(intent,
						134);
				overridePendingTransition(R.anim.roll_left,
						R.anim.roll);
			} else {
				handler.sendMessage(handler.obtainMessage(0));
				new Thread(this).start();
			}
			break;
		

		case R.id.binding_renren:
			authType = 2;
			if (isRenrenUnbound() == true) {
				// Any earlier Renren session is logged out before authorization starts again.
				RenrenHolder.getInstance().getRenren().logout(PrefsHelper.getContext());
				RenrenHolder.getInstance().getRenren().authorize(BindingActivity.this, renrenListener);
			} else {
				handler.sendMessage(handler.obtainMessage(0));
				new Thread(this).start();
			}
			break;
		
		case R.id.binding_qq:
			authType = 3;
			if (isQqUnbound()) {
				QQAuthHolder.getInstance();
				com.tencent.tauth.d tencentAuth = QQAuthHolder.getTencentAuth();

				if (!tencentAuth.a()) {
					tencentAuth.a(this, "all", qqListener);
				} else {
					tencentAuth.a(this);
				}
			} else {
				handler.sendMessage(handler.obtainMessage(0));
				new Thread(this).start();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_binding_layout);
		weiboIcon = (ImageView) findViewById(R.id.binding_sina_image);
		tencentWeiboIcon = (ImageView) findViewById(R.id.binding_qqweibo_image);
		renrenIcon = (ImageView) findViewById(R.id.binding_renren_image);
		qqIcon = (ImageView) findViewById(R.id.binding_qq_image);
		weiboText = (TextView) findViewById(R.id.binding_sina_text);
		tencentWeiboText = (TextView) findViewById(R.id.binding_qqweibo_text);
		renrenText = (TextView) findViewById(R.id.binding_renren_text);
		qqText = (TextView) findViewById(R.id.binding_qq_text);
		weiboLayout = (RelativeLayout) findViewById(R.id.binding_sina);
		tencentWeiboLayout = (RelativeLayout) findViewById(R.id.binding_qqweibo);
		renrenLayout = (RelativeLayout) findViewById(R.id.binding_renren);
		qqLayout = (RelativeLayout) findViewById(R.id.binding_qq);
		weiboLayout.setOnClickListener(this);
		tencentWeiboLayout.setOnClickListener(this);
		renrenLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.binding_wait));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// Bound rows get the provider's share icon and black text, and unbound rows get a
		// binding_*_nor icon and gray_black text; unbind and the bound helpers use the same pairs.
		if (isWeiboUnbound() == true) {
			setWeiboStatus(R.drawable.binding_sina_nor, R.string.unbound,
					getResources().getColor(R.color.gray_black));

		} else {
			setWeiboStatus(R.drawable.share_xinlang, R.string.bound,
					getResources().getColor(R.color.black));
		}
		if (isTencentWeiboUnbound() == true) {
			setTencentWeiboStatus(R.drawable.binding_qqweibo_nor,
					R.string.unbound,
					getResources().getColor(R.color.gray_black));
		} else {
			setTencentWeiboStatus(R.drawable.share_tengxun,
					R.string.bound,
					getResources().getColor(R.color.black));
		}
		if (isRenrenUnbound() == true) {
			setRenrenStatus(R.drawable.binding_renren_nor, R.string.unbound,
					getResources().getColor(R.color.gray_black));
		} else {
			setRenrenStatus(R.drawable.share_renren, R.string.bound,
					getResources().getColor(R.color.black));
		}
		if (isQqUnbound() == true) {
			setQqStatus(R.drawable.binding_qq_nor, R.string.unbound,
					getResources().getColor(R.color.gray_black));
		} else {
			setQqStatus(R.drawable.share_qq, R.string.bound,
					getResources().getColor(R.color.black));
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0, R.anim.roll_down);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs on the thread started from onClick: it waits 1000 ms, then sends 1 and after it 175. If
	 * the thread is interrupted during the wait, neither message is sent.
	 */
	@Override
	public void run() {
		try {
			Thread.sleep(1000);
			handler.sendMessage(handler.obtainMessage(1));
			handler.sendMessage(handler.obtainMessage(175));
		} catch (InterruptedException e) {
		}
	}

}
