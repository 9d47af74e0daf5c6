/*
 * Holds the application context and wraps one private SharedPreferences file, MY_BOJIN. The file
 * stores login credentials, the remember-password flag, a first-launch marker and third-party
 * login data. String values go through putPref and getPref, and writes commit synchronously.
 * Clearing stores an empty string instead of removing the key, and readers treat "" as absent.
 * Every preference method dereferences the static context, so setContext must be called first, as
 * VellerioSNSApp.onCreate does.
 */
package com.vellerio.sns.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tencent.weibo.oauthv2.OAuthV2;

public final class PrefsHelper {
  private static Context context;
  
  private static final String APP_LOGIN_USER_NAME = "APP_LOGIN_USER_NAME";
  
  private static final String APP_LOGIN_USER_PASSWORD = "APP_LOGIN_USER_PASSWORD";
  
  private static final String IS_REMEMBER_PASSWORD = "IS_REMEMBER_PASSWORD";
  
  // 记录是否是第一次进入程序
  private static final String IS_FIRST_INTO = "IS_FIRST_INTO";
  
  /**
   * Login state comes from the in-memory UserSession, not from the stored credentials.
   */
  public static boolean isLoggedIn() {
    return UserSession.getInstance().getUser() != null;
  }

  public static Context getContext() {
    return context;
  }

  public static void setContext(Context context) {
    PrefsHelper.context = context;
  }
  
  public static <T> void openActivity(Context context, Class<T> cls) {
    Intent intent = new Intent();
    intent.setClass(context, cls);
    context.startActivity(intent);
  }
  
  /** 保存用户登录信息 */
  public static void saveLogin(String name, String password) {
    putPref(APP_LOGIN_USER_NAME, name);
    putPref(APP_LOGIN_USER_PASSWORD, password);
  }
  
  /** 获取用户名 */
  public static String getLoginName() {
    return getPref(APP_LOGIN_USER_NAME, "");
  }
  
  /** 获取密码 */
  public static String getLoginPassword() {
    return getPref(APP_LOGIN_USER_PASSWORD, "");
  }
  
  /** 清除登录信息 */
  public static void clearLogin() {
    putPref(APP_LOGIN_USER_NAME, "");
    putPref(APP_LOGIN_USER_PASSWORD, "");
  }
  
  /** 是否记住密码 */
  public static boolean isRememberPassword() {
    // The boolean flag lives in the same file as the strings and defaults to false.
    SharedPreferences pref = context.getSharedPreferences("MY_BOJIN", Context.MODE_PRIVATE);
    return pref.getBoolean(IS_REMEMBER_PASSWORD, false);
  }
  
  /** 设置是否记住密码 */
  public static void setRememberPassword(boolean rememberPassword) {
    SharedPreferences pref = context.getSharedPreferences("MY_BOJIN", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    editor.putBoolean(IS_REMEMBER_PASSWORD, rememberPassword);
    editor.commit();
  }
  
  private static void putPref(String key, String value) {
    SharedPreferences pref = context.getSharedPreferences("MY_BOJIN",
        Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    editor.putString(key, value);
    // commit writes synchronously and returns whether the write succeeded; that result is ignored
    // here.
    editor.commit();
  }
  
  private static String getPref(String key, String defaultValue) {
    SharedPreferences pref = context.getSharedPreferences("MY_BOJIN",
        Context.MODE_PRIVATE);
    return pref.getString(key, defaultValue);
  }
  
  /** 保存第三方信息 */
  // 人人信息
  private static final String RENREN_BUNDLE = "RENREN_BUNDLE";

  public static void saveRenrenBundle(Bundle bundle) {
    // Only the bundle's toString text is kept, so this class cannot turn the stored value back
    // into a Bundle.
    putPref(RENREN_BUNDLE, bundle.toString());
  }
  
  public static String getRenrenBundle() {
    return getPref(RENREN_BUNDLE, "");
  }
  
  public static void clearRenrenBundle() {
    putPref(RENREN_BUNDLE, "");
  }
  
  // 腾讯信息
  private static final String TENGXUN_OAUTHV2 = "TENGXUN_OAUTHV2";

  public static void saveOAuthV2(OAuthV2 oanth2) {
    // Serialized to JSON with the shared Gson date format; getOAuthV2 parses it back using
    // OAuthV2.class.
    putPref(TENGXUN_OAUTHV2, GsonProvider.getGson().toJson(oanth2,
        new OAuthV2TypeToken().getType()));

  }
  
  public static OAuthV2 getOAuthV2() {
    String oauthStr = getPref(TENGXUN_OAUTHV2, "");
    // An empty string, as left by clearOAuthV2 or on first use, yields null instead of a parse.
    return "".equals(oauthStr) ? null : GsonProvider.getGson().fromJson(
        oauthStr, OAuthV2.class);
  }

  public static void clearOAuthV2() {
    putPref(TENGXUN_OAUTHV2, "");
  }
  
  /** 保存首次进入标记 */
  public static void markFirstLaunch() {
    putPref(IS_FIRST_INTO, "FIRST_INTO");
  }
  
  /** 是否已保存首次进入标记 */
  public static boolean isFirstLaunchMarked() {
    // Any stored value other than FIRST_INTO, including the empty default, counts as unmarked.
    return "FIRST_INTO".equals(getPref(IS_FIRST_INTO, ""));
  }
}
