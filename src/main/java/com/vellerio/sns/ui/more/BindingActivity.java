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

/**
 * Shows and toggles the binding state of four sharing accounts. Tapping an unbound row starts that
 * provider's authorization. Tapping a bound row sends message 0 and runs run() on a new thread.
 */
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
	 * Records which provider the last tap targeted: 0 Weibo, 1 Tencent Weibo, 2 Renren, 3 QQ.
	 * unbind() switches on this value.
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

	static void showQqBound(BindingActivity activity, int color) {
		activity.setQqStatus(2130837688, 2131034329, color);
	}

	private void setTencentWeiboStatus(int drawableId, int textId, int color) {
		tencentWeiboIcon.setImageResource(drawableId);
		tencentWeiboText.setText(textId);
		tencentWeiboText.setTextColor(color);
	}

	static void showRenrenBound(BindingActivity activity, int color) {
		activity.setRenrenStatus(2130837689, 2131034329, color);
	}

	final void setRenrenStatus(int drawableId, int textId, int color) {
		renrenIcon.setImageResource(drawableId);
		renrenText.setText(textId);
		renrenText.setTextColor(color);
	}

	static void showWeiboBound(BindingActivity activity, int color) {
		activity.setWeiboStatus(2130837692, 2131034329, color);
	}

	/**
	 * A null or empty stored token counts as unbound.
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
	 * A null value, an empty value, or a value of exactly 10 characters all count as unbound.
	 */
	private static boolean isRenrenUnbound() {
		return PrefsHelper.getRenrenBundle() == null
				|| PrefsHelper.getRenrenBundle().length() == 0
				|| 10 == (PrefsHelper.getRenrenBundle()).length();
	}

	private static boolean isQqUnbound() {
		return QQAuthHolder.getInstance().getTencentAuth().b() == null
				|| QQAuthHolder.getInstance().getTencentAuth().b().length() == 0;
	}

	protected final void unbind() {
		switch (authType) {
		default:
			break;
		case 0: {
			// Clears the whole preferences file, not just the token; commit writes synchronously
			// before the row is updated.
			SharedPreferences.Editor editor = PrefsHelper.getContext()
					.getSharedPreferences("com_weibo_sdk_android",
							Context.MODE_APPEND).edit();
			editor.clear();
			editor.commit();
			setWeiboStatus(2130837532, 2131034330,
					getResources().getColor(2131296263));

		}
			break;
		case 1:
			// Setting the in-memory token to an empty string makes isTencentWeiboUnbound return
			// true afterwards; the persisted copy is cleared as well.
			TencentOAuthHolder.getInstance().getOAuth().setAccessToken("");
			PrefsHelper.clearOAuthV2();
			setTencentWeiboStatus(2130837530,
					2131034330,
					getResources().getColor(2131296263));
			break;
		case 2:
			 RenrenHolder.getInstance().getRenren().logout(PrefsHelper.getContext());
			 PrefsHelper.clearRenrenBundle();
			setRenrenStatus(2130837531, 2131034330,
					getResources().getColor(2131296263));
			break;
		case 3:
			QQAuthHolder.getInstance().getTencentAuth().a(PrefsHelper.getContext());
			setQqStatus(2130837529, 2131034330,
					getResources().getColor(2131296263));
			break;

		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 134: {
			// The authorize web view returns result code 2 with an OAuthV2 under "oauth". Any
			// other result code leaves the binding state unchanged.
			if (resultCode == 2) {
				TencentOAuthHolder.getInstance().setOAuth(
						(OAuthV2) data.getExtras().getSerializable("oauth"));
				setTencentWeiboStatus(2130837690,
						2131034329,
						getResources().getColor(2131296262));
			}
			break;
		}
		default: {
			break;
		}
		}
		// Every result, whatever its request code, is also passed to the QQ auth object after the
		// switch.
		QQAuthHolder.getInstance().getTencentAuth()
				.a(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case 2131230725:
			finish();
			overridePendingTransition(0, 2130968582);
			break;
		case 2131230983:
			authType = 0;
			if (isWeiboUnbound() == true) {
				WeiboManager.getInstance().getWeibo()
						.authorize(this, new BindingWeiboListener(this));
			} else {
				// Message 0 is queued before the worker starts, so it is handled ahead of the
				// messages run() sends.
				handler.sendMessage(handler.obtainMessage(0));
				new Thread(this).start();
				
				
			}
			break;
		case 2131230986:
			authType = 1;
			if (isTencentWeiboUnbound() == true) {
				Intent intent = new Intent(this, OAuthV2AuthorizeWebView.class);
				intent.putExtra("oauth", TencentOAuthHolder.getInstance()
						.getOAuth());
				startActivityForResult(intent,
						134);
				overridePendingTransition(2130968583,
						2130968581);
			} else {
				handler.sendMessage(handler.obtainMessage(0));
				new Thread(this).start();
			}
			break;
		

		case 2131230989:
			authType = 2;
			if (isRenrenUnbound() == true) {
				// Logging out first drops any leftover session before a new authorization.
				RenrenHolder.getInstance().getRenren().logout(PrefsHelper.getContext());
				RenrenHolder.getInstance().getRenren().authorize(BindingActivity.this, renrenListener);
			} else {
				handler.sendMessage(handler.obtainMessage(0));
				new Thread(this).start();
			}
			break;
		
		case 2131230992:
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
		setContentView(2130903089);
		weiboIcon = (ImageView) findViewById(2131230984);
		tencentWeiboIcon = (ImageView) findViewById(2131230987);
		renrenIcon = (ImageView) findViewById(2131230990);
		qqIcon = (ImageView) findViewById(2131230993);
		weiboText = (TextView) findViewById(2131230985);
		tencentWeiboText = (TextView) findViewById(2131230988);
		renrenText = (TextView) findViewById(2131230991);
		qqText = (TextView) findViewById(2131230994);
		weiboLayout = (RelativeLayout) findViewById(2131230983);
		tencentWeiboLayout = (RelativeLayout) findViewById(2131230986);
		renrenLayout = (RelativeLayout) findViewById(2131230989);
		qqLayout = (RelativeLayout) findViewById(2131230992);
		weiboLayout.setOnClickListener(this);
		tencentWeiboLayout.setOnClickListener(this);
		renrenLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(2131034163));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// Each row's initial look comes from the stored credentials, using the same checks as the
		// click handler.
		if (isWeiboUnbound() == true) {
			setWeiboStatus(2130837532, 2131034330,
					getResources().getColor(2131296263));

		} else {
			setWeiboStatus(2130837692, 2131034329,
					getResources().getColor(2131296262));
		}
		if (isTencentWeiboUnbound() == true) {
			setTencentWeiboStatus(2130837530,
					2131034330,
					getResources().getColor(2131296263));
		} else {
			setTencentWeiboStatus(2130837690,
					2131034329,
					getResources().getColor(2131296262));
		}
		if (isRenrenUnbound() == true) {
			setRenrenStatus(2130837531, 2131034330,
					getResources().getColor(2131296263));
		} else {
			setRenrenStatus(2130837689, 2131034329,
					getResources().getColor(2131296262));
		}
		if (isQqUnbound() == true) {
			setQqStatus(2130837529, 2131034330,
					getResources().getColor(2131296263));
		} else {
			setQqStatus(2130837688, 2131034329,
					getResources().getColor(2131296262));
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0, 2130968582);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Waits one second, then sends 1 and then 175, in that order. An interrupt during the sleep
	 * skips both messages.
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
