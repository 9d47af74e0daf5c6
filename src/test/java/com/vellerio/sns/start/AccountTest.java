/*
 * Drives the account screens in Robolectric against the backend package's data. It covers logging
 * in with field checks, showing and remembering the password, registering and activating with the
 * phone-code check, third-party log-ins, logging out, the update check from the More screen, and
 * quitting. Screens are chained by taking the intent the app started with nextStarted, building
 * that activity from it, and handing its result back through receiveResult. account and sms read
 * the backend's users and sent codes while holding the Backend class monitor. Tests that edit the
 * version seed row put it back in finally blocks.
 */
package com.vellerio.sns.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.vellerio.sns.R;
import com.vellerio.sns.service.remote.UserApiImpl;
import com.vellerio.sns.ui.LoginActivity;
import com.vellerio.sns.ui.MainTabActivity;
import com.vellerio.sns.ui.MoreActivity;
import com.vellerio.sns.ui.business.UserManager;
import com.vellerio.sns.ui.index.ActivateRegActivity;
import com.vellerio.sns.ui.index.RegisterActivity;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.util.UserSession;
import com.renren.api.connect.android.Renren;
import com.tencent.weibo.webview.OAuthV2AuthorizeWebView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.AccountMethods;
import backend.Backend;

/** Log in, remember/show password, register with the phone check, activate, third-party log-in, log out, update, quit. */
public class AccountTest extends StartTestBase {

	private static String text(Activity activity, int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Returns the error set on the field, or null if none is set; callers call toString on it, so
	 * a missing error fails with NullPointerException.
	 */
	private static CharSequence error(Activity activity, int id) {
		return ((EditText) activity.findViewById(id)).getError();
	}

	/**
	 * A linear scan by email, holding the Backend class lock while reading USERS. It returns the
	 * first matching user, or null when no account has that email.
	 */
	private static Map<String, Object> account(String email) {
		synchronized (Backend.class) {
			for (Map<String, Object> user : AccountMethods.USERS) {
				if (email.equals(user.get("email"))) {
					return user;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the code stored for that number, or null until one has been sent.
	 */
	private static String sms(String mobile) {
		synchronized (Backend.class) {
			return AccountMethods.CODES.get(mobile);
		}
	}

	/** The phone check of the register and activate screens: a short number, a number in use, the code, a wrong code, then the right one. */
	private static void checkPhone(Activity screen, int phone, int send, int countdown, int code, int verify, String mobile) {
		// Dropping the first digit leaves ten digits, which must be refused with an inline error
		// before anything is sent.
		type(screen, phone, mobile.substring(1));
		screen.findViewById(send).performClick();
		assertEquals("请输入11位手机号", error(screen, phone).toString());
		// This number is expected to belong to an existing account. The refusal comes as a toast,
		// and the send button and countdown stay as they were.
		type(screen, phone, "13800000001");
		screen.findViewById(send).performClick();
		idleUntil(() -> "该手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(screen.findViewById(send).isClickable());
		assertEquals(View.GONE, screen.findViewById(countdown).getVisibility());
		type(screen, phone, mobile);
		screen.findViewById(send).performClick();
		// A valid, unused number disables sending and shows the countdown at once, before any
		// queued work runs.
		assertFalse(screen.findViewById(send).isClickable());
		assertEquals(View.VISIBLE, screen.findViewById(countdown).getVisibility());
		// Pending main-thread work runs first. The wait then lasts until a code exists for the
		// number and the latest dialog is no longer showing.
		ShadowLooper.idleMainLooper();
		idleUntil(() -> sms(mobile) != null && !ShadowDialog.getLatestDialog().isShowing());
		// Types a code that surely differs from the one sent: 111111 if the sent code is 000000,
		// otherwise 000000.
		type(screen, code, "000000".equals(sms(mobile)) ? "111111" : "000000");
		screen.findViewById(verify).performClick();
		assertEquals("验证码有误", error(screen, code).toString());
		type(screen, code, sms(mobile));
		screen.findViewById(verify).performClick();
		// The right code finishes the screen with RESULT_OK. The userEmail it returns must name
		// the account that now holds this mobile.
		idleUntil(screen::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals(mobile, account(shadowOf(screen).getResultIntent().getStringExtra("userEmail")).get("mobile"));
	}

	@Test
	public void logInChecksTheFieldsAndThePassword() {
		UserSession.getInstance().clearUser();
		MainTabActivity main = Robolectric.setupActivity(MainTabActivity.class);
		main.findViewById(R.id.my_bojin_tab).performClick();
		// Tapping this tab while logged out starts the log-in screen for a result; gate keeps that
		// intent so the result can be handed back later.
		ShadowActivity.IntentForResult gate = nextStarted(main);
		// Counted before any typing, so the attempts with empty fields can be shown to send no
		// doLogin call.
		int before = calls("doLogin").size();

		// With both fields empty, only the name error is checked first; the password error appears
		// once a name is typed.
		LoginActivity login = typeLogin(gate.intent, "", "");
		assertEquals(login.getString(R.string.msg_name_null), error(login, R.id.get_name_edit).toString());
		type(login, R.id.get_name_edit, "shop@vellerio.com");
		login.findViewById(R.id.loginUserBtn).performClick();
		assertEquals(login.getString(R.string.msg_pwd_null), error(login, R.id.get_password_edit).toString());
		assertEquals(before, calls("doLogin").size());

		type(login, R.id.get_password_edit, "654321");
		login.findViewById(R.id.loginUserBtn).performClick();
		idleUntil(() -> "帐号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertNull(UserSession.getInstance().getUser());

		// Spaces around the password are trimmed before sending, as the recorded call with plain
		// 123456 shows.
		type(login, R.id.get_password_edit, " 123456 ");
		login.findViewById(R.id.loginUserBtn).performClick();
		idleUntil(login::isFinishing);
		assertEquals(Map.of("email", "shop@vellerio.com", "passWord", "123456"), calls("doLogin").get(calls("doLogin").size() - 1));
		assertEquals("1", UserSession.getInstance().getUser().getUid());
		assertEquals("王掌柜", UserManager.getUser().getUname());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// Handing RESULT_OK back to the tab activity is what moves it to tab 3, the tab that asked
		// for the log-in.
		shadowOf(main).receiveResult(gate.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
		assertEquals(3, main.getTabHost().getCurrentTab());
	}

	@Test
	public void showAndRememberPassword() {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		EditText password = (EditText) login.findViewById(R.id.get_password_edit);
		((CheckBox) login.findViewById(R.id.showPassword)).setChecked(true);
		// Checking showPassword sets the visible-password variation on its own, without
		// TYPE_CLASS_TEXT; unchecking restores the text class together with the password
		// variation.
		assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
		((CheckBox) login.findViewById(R.id.showPassword)).setChecked(false);
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

		((CheckBox) login.findViewById(R.id.autoLogin)).setChecked(true);
		// With autoLogin checked, a successful log-in keeps the name and password. A new
		// LoginActivity created afterwards must show both and keep the box checked.
		type(login, R.id.get_name_edit, "li@vellerio.com");
		type(login, R.id.get_password_edit, "123456");
		login.findViewById(R.id.loginUserBtn).performClick();
		idleUntil(login::isFinishing);

		LoginActivity next = Robolectric.setupActivity(LoginActivity.class);
		assertEquals("li@vellerio.com", text(next, R.id.get_name_edit));
		assertEquals("123456", text(next, R.id.get_password_edit));
		assertTrue(((CheckBox) next.findViewById(R.id.autoLogin)).isChecked());
	}

	@Test
	public void registerChecksTheFormAndThePhoneThenLogsIn() {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.registerUserBtn).performClick();
		ShadowActivity.IntentForResult started = nextStarted(login);
		// 50 is the request code of the register button; the same intent is later used to hand the
		// result back to login.
		assertEquals(50, started.requestCode);
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
		View submit = register.findViewById(R.id.all_rightTxt);
		int before = calls("doRegister").size();

		// Two spaces count as an empty name, and only the name error is checked while it stands.
		type(register, R.id.register_nameEdit, "  ");
		type(register, R.id.register_emailEdit, "bad");
		submit.performClick();
		assertEquals(register.getString(R.string.username_cannot_empty), error(register, R.id.register_nameEdit).toString());
		// A name with an inner space is accepted, and the doRegister call below shows it sent with
		// the space removed.
		type(register, R.id.register_nameEdit, "新 用户");
		type(register, R.id.register_emailEdit, "");
		submit.performClick();
		assertEquals(register.getString(R.string.email_cannot_empty), error(register, R.id.register_emailEdit).toString());
		// An address with no dot after the @ is refused as not legal.
		type(register, R.id.register_emailEdit, "new@vellerio");
		submit.performClick();
		assertEquals(register.getString(R.string.email_is_legal), error(register, R.id.register_emailEdit).toString());
		type(register, R.id.register_emailEdit, "new@vellerio.com");
		submit.performClick();
		assertEquals(register.getString(R.string.password_cannot_empty), error(register, R.id.register_passwdEdit).toString());
		assertEquals(before, calls("doRegister").size());

		type(register, R.id.register_passwdEdit, "secret");
		submit.performClick();
		// On success the edit layout is hidden and the success layout is shown; the phone check
		// continues there.
		idleUntil(() -> register.findViewById(R.id.register_successLay).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, register.findViewById(R.id.register_editLay).getVisibility());
		assertEquals(Map.of("email", "new@vellerio.com", "uname", "新用户", "password", "secret"), calls("doRegister").get(before));
		// A newly registered account stays with activated "0" until the phone check is done.
		assertEquals("0", account("new@vellerio.com").get("activated"));

		checkPhone(register, R.id.register_phoneEdit, R.id.register_sendcodeBtn, R.id.register_countdownTxt,
				R.id.register_codeEdit, R.id.register_verifyBtn, "13712340003");
		// Handing the register result to login logs the new user in and finishes login; the mobile
		// comes from the phone check.
		shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(register).getResultIntent());
		idleUntil(login::isFinishing);
		assertEquals("新用户", UserSession.getInstance().getUser().getUname());
		assertEquals("13712340003", UserManager.getUser().getMobile());
	}

	@Test
	public void anUnactivatedAccountIsActivatedAtLogIn() {
		// Registers through UserApiImpl directly, so the account exists but is not activated
		// before anyone logs in.
		assertEquals("Success", new UserApiImpl().register("wait@vellerio.com", "待激活", "pass12").getResult());
		LoginActivity login = typeLogin(new Intent(), "wait@vellerio.com", "pass12");
		ShadowActivity.IntentForResult started = nextStarted(login);
		// Logging in to an unactivated account shows a toast and starts activation. The password
		// is passed along in the userPas extra.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("未激活"));
		assertEquals(ActivateRegActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals("pass12", started.intent.getStringExtra("userPas"));

		ActivateRegActivity activate = Robolectric.buildActivity(ActivateRegActivity.class, started.intent).setup().get();
		// The activation screen opens on its second step, the phone form, so checkPhone can run at
		// once.
		assertEquals(View.VISIBLE, activate.findViewById(R.id.ac_step_two).getVisibility());
		checkPhone(activate, R.id.ac_reg_num, R.id.ac_reg_send_code, R.id.ac_reg_reget_code_text, R.id.ac_reg_code,
				R.id.ac_reg_btn, "13712340004");
		shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(activate).getResultIntent());
		idleUntil(login::isFinishing);
		assertEquals("待激活", UserSession.getInstance().getUser().getUname());
	}

	@Test
	public void thirdPartyLogInWithAKnownAndAnUnknownAccount() {
		UserSession.getInstance().clearUser();
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		// A Sina account the backend knows logs in directly: doLoginThird carries the sina uid and
		// the screen finishes as uid 2.
		login.findViewById(R.id.login_sina_button).performClick();
		idleUntil(login::isFinishing);
		assertEquals(Map.of("type_uid", "2000001", "type", "sina"), calls("doLoginThird").get(calls("doLoginThird").size() - 1));
		assertEquals("2", UserSession.getInstance().getUser().getUid());

		login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.login_renren_button).performClick();
		// A Renren account the backend does not know leads to registration instead, with the
		// nickname and type in the intent.
		ShadowActivity.IntentForResult started = nextStarted(login);
		assertEquals("人人用户", started.intent.getStringExtra("userName"));
		assertEquals("renren", started.intent.getStringExtra("type"));
		// Signed in again, Renren answers an empty bundle, or none: the saved token and expiry go on.
		for (Bundle answer : new Bundle[] { new Bundle(), null }) {
			// Renren.answer sets what the next sign-in returns. For both answers the new intent
			// must keep the first sign-in's oauth_token and the oauth_token_secret value 2592000.
			Renren.answer(answer);
			login.findViewById(R.id.login_renren_button).performClick();
			Intent again = nextStarted(login).intent;
			assertEquals(started.intent.getStringExtra("oauth_token"), again.getStringExtra("oauth_token"));
			assertEquals("2592000", again.getStringExtra("oauth_token_secret"));
		}
		// Built from the first Renren intent, registration sends doRegisterThird at once without
		// the form. The email is made from the uid plus the domain, and the password is the
		// default_phone string.
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
		idleUntil(() -> register.findViewById(R.id.register_successLay).getVisibility() == View.VISIBLE);
		Map<String, String> sent = calls("doRegisterThird").get(calls("doRegisterThird").size() - 1);
		assertEquals("4000001@vellerio.com", sent.get("email"));
		assertEquals("4000001", sent.get("type_uid"));
		assertEquals("renren", sent.get("type"));
		assertEquals(login.getString(R.string.default_phone), sent.get("password"));

		checkPhone(register, R.id.register_phoneEdit, R.id.register_sendcodeBtn, R.id.register_countdownTxt,
				R.id.register_codeEdit, R.id.register_verifyBtn, "13712340005");
		shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(register).getResultIntent());
		idleUntil(login::isFinishing);
		assertEquals("人人用户", UserSession.getInstance().getUser().getUname());
	}

	@Test
	public void qqTencentWeiboAndKaixinAskTheBackendForTheirAccount() {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.login_qq_button).performClick();
		// QQ, Tencent Weibo and Kaixin accounts are all unknown here, so each one must send
		// doLoginThird and then open RegisterActivity.
		assertThirdParty(login, "0123456789ABCDEF0123456789ABCDEF", "qzone", "QQ用户");
		// Pressed again while QQ still holds its session, it asks for the account again.
		login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.login_qq_button).performClick();
		assertThirdParty(login, "0123456789ABCDEF0123456789ABCDEF", "qzone", "QQ用户");

		login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.login_tenxun_button).performClick();
		ShadowActivity.IntentForResult web = nextStarted(login);
		// 134 is the request code for the Tencent authorize web view. That activity's own result
		// code and intent are handed back to login unchanged.
		assertEquals(134, web.requestCode);
		Activity authorize = Robolectric.buildActivity(OAuthV2AuthorizeWebView.class, web.intent).setup().get();
		shadowOf(login).receiveResult(web.intent, shadowOf(authorize).getResultCode(), shadowOf(authorize).getResultIntent());
		assertThirdParty(login, "tqq_user", "qq", "腾讯微博用户");

		login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.login_kaixin_button).performClick();
		assertThirdParty(login, "5000001", "kaixin", "开心用户");
	}

	/**
	 * nextStarted waits until the register screen has started, so the doLoginThird call is
	 * recorded by the time the newest one is compared.
	 */
	private static void assertThirdParty(LoginActivity login, String typeUid, String type, String nickname) {
		ShadowActivity.IntentForResult started = nextStarted(login);
		assertEquals(Map.of("type_uid", typeUid, "type", type), calls("doLoginThird").get(calls("doLoginThird").size() - 1));
		assertEquals(RegisterActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(nickname, started.intent.getStringExtra("userName"));
		assertEquals(typeUid, started.intent.getStringExtra("type_uid"));
	}

	@Test
	public void logOutClearsTheUserEverywhere() {
		logIn("shop@vellerio.com", "123456");
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		more.findViewById(R.id.more_logout_button).performClick();
		// The logout button only shows a confirm dialog; logging out happens through its positive
		// button.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(more.getString(R.string.logoutTest), shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleUntil(() -> !dialog.isShowing());
		// Logging out opens the log-in screen and clears the session user, UserManager's user and
		// the saved password.
		assertEquals(LoginActivity.class.getName(), nextStarted(more).intent.getComponent().getClassName());
		assertNull(UserSession.getInstance().getUser());
		assertNull(UserManager.getUser());
		assertEquals("", PrefsHelper.getLoginPassword());

		// Once logged out, the More tab asks for log-in again.
		MainTabActivity main = Robolectric.setupActivity(MainTabActivity.class);
		main.findViewById(R.id.more_tab).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted(main).intent.getComponent().getClassName());
	}

	@Test
	public void updateFromMoreSaysNewestOrDownloads() {
		logIn("shop@vellerio.com", "123456");
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		more.findViewById(R.id.more_update_button).performClick();
		// The progress message shows at once. The wait then expects the latest dialog to say no
		// update is needed, with version_code at the value the finally block restores.
		assertEquals("版本更新检测中,请稍后...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		idleUntil(() -> "当前版本为最新版本，无需更新！".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

		// Mounted external storage lets the download begin, and version_code 2 makes the backend
		// offer a newer version.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Map<String, Object> version = Backend.SEED.get("version").get(0);
		version.put("version_code", "2");
		try {
			more.findViewById(R.id.more_update_button).performClick();
			idleUntil(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("发现新版本"));
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// The stand-in server's file is no package signed like the app: it is dropped with the error toast.
			idleUntil(() -> more.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// Put back even when an assertion fails, so later tests see version_code 1.
			version.put("version_code", "1");
		}
	}

	@Test
	public void updateFromMoreWithoutANetworkClosesTheProgressWithAnError() {
		logIn("shop@vellerio.com", "123456");
		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		// With no active network the check fails, and the progress dialog must still be closed,
		// with the server_error toast shown.
		shadowOf((ConnectivityManager) more.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		more.findViewById(R.id.more_update_button).performClick();
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		idleUntil(() -> more.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(progress.isShowing());
	}

	@Test
	public void quitAsksAndCancelKeepsTheApp() {
		UserSession.getInstance().clearUser();
		MainTabActivity main = Robolectric.setupActivity(MainTabActivity.class);
		// The first back press returns false and shows the quit dialog rather than leaving.
		assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(dialog).getTitle().toString());
		assertEquals("确定退出应用吗？", shadowOf(dialog).getMessage().toString());
		// Cancel closes the dialog and the activity keeps running; the next back press shows the
		// dialog again for assertExits.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertExits(main, ShadowAlertDialog.getLatestAlertDialog());

		MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
		more.findViewById(R.id.more_exit_button).performClick();
		assertExits(more, ShadowAlertDialog.getLatestAlertDialog());
	}

	/** OK on the quit dialog finishes the screen and ends the process with status 0 (stopped here before it does). */
	@SuppressWarnings("removal")
	private static void assertExits(Activity activity, AlertDialog dialog) {
		// Stays -1 if exit is never attempted, which fails the status assertion.
		int[] status = { -1 };
		SecurityManager previous = System.getSecurityManager();
		// Installed only around the click. checkPermission allows everything, and checkExit
		// records the status and throws, so System.exit cannot end the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit");
			}
		});
		try {
			// The SecurityException may come out of the click or out of the looper run. It is
			// caught either way, and the previous manager is always put back.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
		} catch (RuntimeException expected) {
		} finally {
			System.setSecurityManager(previous);
		}
		assertEquals(0, status[0]);
		assertTrue(activity.isFinishing());
	}
}
