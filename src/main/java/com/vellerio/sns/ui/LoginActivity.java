/*
 * Login screen. It checks the email and password locally and gives them to UserManager, or it
 * starts one of several third-party authorizations, whose listeners and LoginHandler drive the
 * remaining steps. Third-party flows end in thirdPartyLogin with a provider uid and a type. The
 * identity fields are shared with those listeners and with startThirdPartyRegister, which forwards
 * them to RegisterActivity. Registration and activation both return under request code 50, after
 * which the returned email and password are logged in. finishLogin returns RESULT_OK to the
 * caller, which lets IndexActivity replay the action that needed a login.
 */
package com.vellerio.sns.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.index.ActivateRegActivity;
import com.vellerio.sns.ui.index.RegisterActivity;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.ui.business.UserManager;
import com.vellerio.sns.ui.share.QQAuthHolder;
import com.vellerio.sns.ui.share.RenrenHolder;
import com.vellerio.sns.ui.share.TencentOAuthHolder;
import com.vellerio.sns.ui.share.WeiboManager;
import com.kaixin.a.b.a;
import com.renren.api.connect.android.view.RenrenAuthListener;
import com.tencent.weibo.api.UserAPI;
import com.tencent.weibo.oauthv2.OAuthV2;
import com.tencent.weibo.webview.OAuthV2AuthorizeWebView;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

import org.json.JSONObject;

/**
 * 登录界面
 * 
 * 1.服务注册用户登录，各种第三方登录。 2.注册界面的跳转。 3.保存登陆名和密码，方便下次登陆
 * 
 * 过渡：登陆后回到登陆前的操作
 * 
 */
public class LoginActivity extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	/**
	 * 用户输入框和密码框
	 */
	private EditText userNameField, passwordField;

	/**
	 * 显示密码
	 */
	private CheckBox showPasswordCheckBox;

	/**
	 * 自动登录
	 */
	CheckBox autoLoginCheckBox;

	/**
	 * These fields are filled by onClick, by the Tencent thread and by the listeners. For
	 * third-party logins, userName holds the provider uid (sent as "type_uid") and nickName holds
	 * the display name (sent as "userName").
	 */
	String userName, nickName, loginType, oauthTokenSecret, oauthToken,
			password, email;

	/**
	 * 业务加载框
	 */
	LoadingDialog progressDialog, thirdPartyDialog;

	/**
	 * 腾讯授权
	 */
	private OAuthV2 tencentOAuth;

	/**
	 * 业务处理
	 */
	Handler handler = new LoginHandler(this);

	private com.kaixin.a.a_2 kaixinClient;

	/**
	 * 微博用户。
	 */
	static Oauth2AccessToken weiboToken;

	com.tencent.tauth.d tencentAuth;

	/**
	 * These listeners receive this activity, so their callbacks can set the identity fields and
	 * call the final methods below.
	 */
	final RenrenAuthListener renrenListener = new RenrenLoginListener(this);

	RequestListener sinaListener = new SinaUserRequestListener(this);

	a kaixinListener = new KaixinAuthCallback(
			this);

	/** ************************基本的业务操作 ***************************** */
	final void thirdPartyLogin(String typeUid, final String type) {
		// setHandler returns the manager, so the handler is in place before loginThird runs.
		UserManager.getInstance().setHandler(handler)
				.loginThird(typeUid, type);
	}

	/**
	 * 登录成功后保存登录信息并返回
	 */
	final void finishLogin() {
		// Only the last manual entry or registration result fills email and password. After a pure
		// third-party login they hold whatever was last set, possibly null.
		if (autoLoginCheckBox.isChecked()) {
			PrefsHelper.setRememberPassword(true);
			PrefsHelper.saveLogin(email, password);
		}
		// The caller's own intent is returned as the result data.
		setResult(RESULT_OK, getIntent());
		finish();
		overridePendingTransition(0, R.anim.push_right_out);
	}

	/**
	 * 第三方登录的用户进入注册页面
	 */
	final void startThirdPartyRegister() {
		Intent intent = new Intent(this, RegisterActivity.class);
		// Note the swap: the display name goes out as "userName" and the provider uid as
		// "type_uid".
		intent.putExtra("userName", nickName);
		intent.putExtra("type_uid", userName);
		intent.putExtra("type", loginType);
		intent.putExtra("oauth_token", oauthToken);
		intent.putExtra("oauth_token_secret", oauthTokenSecret);
		startActivityForResult(intent, 50);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	/**
	 * 进入激活页面
	 */
	final void startActivation() {
		// Uses request code 50 like registration, so a successful activation result logs in with
		// the returned credentials.
		Intent intent = new Intent();
		intent.putExtra("userEmail", email);
		intent.putExtra("userPas", password);
		intent.setClass(this, ActivateRegActivity.class);
		startActivityForResult(intent, 50);
	}

	/**
	 * QQ授权后获取用户信息
	 */
	final void requestQzoneUserInfo() {
		// When the holder reports no login, nothing happens and no message is sent.
		if (QQAuthHolder.getInstance().isLoggedIn()) {
			// Message 135 goes to LoginHandler before the request starts.
			handler.sendMessage(handler.obtainMessage(135));
			tencentAuth.a("user/get_simple_userinfo", null, "POST",
					new QzoneUserInfoListener(this, "get_simple_userinfo"));
		}
	}

	/*
	 * 功能：打开注册页面，根据返回值完成登录或下一步的注册等相关信息
	 * 
	 * @see android.app.Activity#onActivityResult(int, int,
	 * android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		switch (requestCode) {
		case 50:
			// The same code serves registration and activation; on success both return "userEmail"
			// and "userPas", which are logged in at once.
			if (resultCode == RESULT_OK) {
				// 注册成功后直接登录
				email = result.getStringExtra("userEmail");
				password = result.getStringExtra("userPas");
				UserManager.getInstance().setHandler(handler);
				UserManager.getInstance().login(email,
						password);
			}
			break;

		case 134:
			// 腾讯回调为2
			if (resultCode == 2) {
				tencentOAuth = (OAuthV2) result.getExtras().getSerializable(
						"oauth");
				TencentOAuthHolder.getInstance().setOAuth(tencentOAuth);
				final UserAPI userAPI = new UserAPI("2.a");
				// 用户信息的网络请求不在主线程上
				new Thread(new Runnable() {
					public void run() {
						try {
							String response = userAPI.info(tencentOAuth,
									"json");
							// json解析后
							JSONObject resultObject = new JSONObject(
									response.toString());
							JSONObject data = new JSONObject(resultObject.get(
									"data").toString());
							userName = data.get("name")
									.toString();
							nickName = data.get("nick")
									.toString();
							loginType = "qq";
							oauthToken = tencentOAuth.getAccessToken();
							// For this provider the token secret field holds the expires-in value.
							oauthTokenSecret = tencentOAuth.getExpiresIn();
							thirdPartyLogin(userName, loginType);

						} catch (Exception e) {
							e.printStackTrace();
						}
						// The connection is shut down after both success and failure.
						userAPI.shutdownConnection();
					}
				}).start();
			}
			break;
		case 137:
			// A 137 result opens RegisterActivity with the returned name prefilled, under request
			// 50, so completion logs in.
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent(this, RegisterActivity.class);
				String name = result.getStringExtra("userName");
				intent.putExtra("userName", name);
				startActivityForResult(intent, 50);
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_left_out);
			}
			break;
		}

		// 用于QQ
		tencentAuth.a(requestCode, resultCode,
				result);
	}

	@Override
	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
		if (v.getId() == R.id.showPassword) {
			// When checked, the visible-password variation is used; otherwise the field uses text
			// class plus password variation.
			passwordField.setInputType(isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
					: InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			// Moves the cursor to the end of the text after the input type changes.
			passwordField.setSelection(passwordField.getText().toString()
					.length());
		}
		if (v.getId() == R.id.autoLogin) {
			// 登录的时候问题，如果勾上了自动登录
			PrefsHelper.setRememberPassword(isChecked);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_sina_button:
			// 返回后进行相关的操作，检测用户名，然后过渡处理
			WeiboManager.getInstance().getWeibo()
					.authorize(this, new SinaAuthListener(this));
			break;
		case R.id.login_qq_button:
			// 授权操作，是否授权，授权后直接获取数据，有一个二次过渡
			if (!tencentAuth.a()) {
					QzoneLoginListener qzoneListener = new QzoneLoginListener(
							this);
					tencentAuth.a(this, "all",
							qzoneListener);
			} else {
					userName = tencentAuth.c();
					oauthToken = tencentAuth.b();
					requestQzoneUserInfo();
			}
			break;
		case R.id.back:
			finish();
			overridePendingTransition(0,
					R.anim.push_right_out);
			break;
		// 用户登录
		case R.id.loginUserBtn:
			// Only one error shows at a time: the password is checked only when the name is
			// non-empty. Input of only spaces counts as empty after trim.
			boolean isloged = true;
			// 检测邮箱名称
			if (userNameField.getText().toString().trim().equals("")) {
				userNameField.setError(this.getString(R.string.msg_name_null));
				isloged = false;
			}
			// 检测密码
			else if (passwordField.getText().toString().trim().equals("")) {
				passwordField
						.setError(this.getString(R.string.msg_pwd_null));
				isloged = false;
			} else {
				isloged = true;
				email = userNameField.getText().toString().trim();
				password = passwordField.getText().toString().trim();
			}
			if (isloged) {
				String loginName = userNameField.getText().toString().trim();
				String pwd = passwordField.getText().toString().trim();
				// The reply arrives on the handler set in onCreate; email and password already
				// hold these same trimmed values for finishLogin.
				UserManager.getInstance().login(loginName, pwd);
			}
			break;
		case R.id.registerUserBtn:
			Intent intent = new Intent(this, RegisterActivity.class);
			startActivityForResult(intent, 50);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			break;
		case R.id.login_tenxun_button:
			Intent authorizeIntent = new Intent(this, OAuthV2AuthorizeWebView.class);
			// The OAuthV2 taken from the holder in onCreate goes to the web view, which returns
			// under request 134.
			authorizeIntent.putExtra("oauth", tencentOAuth);
			startActivityForResult(authorizeIntent, 134);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			break;
		case R.id.login_renren_button:
			RenrenHolder renren = RenrenHolder.getInstance();
			// Logs out before each authorize, so every tap starts a fresh authorization.
			renren.getRenren().logout(PrefsHelper.getContext());
			renren = RenrenHolder.getInstance();
			renren.getRenren().authorize(this, renrenListener);
			break;
		case R.id.login_kaixin_button:
			kaixinClient = com.kaixin.a.a_2.a();
			kaixinClient.a(this);
			// Requests the "basic" and "create_records" scopes; the result goes to
			// KaixinAuthCallback.
			String[] GOSCOPE = { "basic", "create_records" };
			kaixinClient.a(this, GOSCOPE,
					kaixinListener);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_ui_layout);
		// 绑定控件-----------------------
		userNameField = (EditText) findViewById(R.id.get_name_edit);
		passwordField = (EditText) findViewById(R.id.get_password_edit);
		showPasswordCheckBox = (CheckBox) findViewById(R.id.showPassword);
		autoLoginCheckBox = (CheckBox) findViewById(R.id.autoLogin);
		showPasswordCheckBox.setOnCheckedChangeListener(this);
		autoLoginCheckBox.setOnCheckedChangeListener(this);
		// 绑定控件-----------------------
		ImageView sinaWeiBoLogin = (ImageView) findViewById(R.id.login_sina_button);
		ImageView tenxunWeiBoLogin = (ImageView) findViewById(R.id.login_tenxun_button);
		ImageView rennLogin = (ImageView) findViewById(R.id.login_renren_button);
		ImageView qqLogin = (ImageView) findViewById(R.id.login_qq_button);
		ImageView kaixinLogin = (ImageView) findViewById(R.id.login_kaixin_button);

		sinaWeiBoLogin.setOnClickListener(this);
		tenxunWeiBoLogin.setOnClickListener(this);
		rennLogin.setOnClickListener(this);
		qqLogin.setOnClickListener(this);
		kaixinLogin.setOnClickListener(this);

		progressDialog = new LoadingDialog(
				this);
		progressDialog.setMessage(this.getString(R.string.load_text));
		progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		thirdPartyDialog = new LoadingDialog(
				this);
		thirdPartyDialog.setMessage(this.getString(R.string.login_text));
		thirdPartyDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// Set at creation so manual login replies reach this screen's LoginHandler.
		UserManager.getInstance().setHandler(handler);

		// ----------------记住密码的设置，是否登录--------------------
		if (PrefsHelper.isRememberPassword()) {
			userNameField
					.setText(PrefsHelper.getLoginName());
			passwordField
					.setText(PrefsHelper.getLoginPassword());
			autoLoginCheckBox.setChecked(true);

		}
		// ----------------QQ和腾讯的复用--------------------------------
		tencentOAuth = TencentOAuthHolder.getInstance().getOAuth();
		tencentAuth = QQAuthHolder.getInstance()
				.getTencentAuth();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Same behavior as BackBaseActivity, repeated because this class extends Activity
		// directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0,
					R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
