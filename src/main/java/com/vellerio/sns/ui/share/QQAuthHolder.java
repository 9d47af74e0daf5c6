/*
 * Creates one Tencent auth object from the app id in resources on the first getInstance call and
 * exposes it statically. isLoggedIn needs that call to have run first. It returns true only when
 * tencentAuth.a() is true and tencentAuth.c() is non-null, and otherwise shows a short toast.
 */
package com.vellerio.sns.ui.share;

import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.util.PrefsHelper;
import com.tencent.tauth.d;

public final class QQAuthHolder {
	//holder实体
	private static QQAuthHolder instance;
	//应用的appId，取自资源
	private static final String appId = PrefsHelper.getContext().getResources().getString(R.string.qq_app_id);
	//授权
	private static d tencentAuth;
	
	public static synchronized QQAuthHolder getInstance() {
		if (instance == null) {
			instance = new QQAuthHolder();
			//授权
			tencentAuth = d.a(appId, PrefsHelper.getContext());
		}
		
		return instance;
	}
	
	public static d getTencentAuth() {
		return tencentAuth;
	}
	
	/**
	 * 未登录或没有openId时给出提示
	 * @return boolean
	 */
	public static boolean isLoggedIn() {
		boolean loggedIn = false;
		
		if (tencentAuth.a() && tencentAuth.c() != null) {
			loggedIn = true;
		}
		
		if (!loggedIn) {
			Toast.makeText(PrefsHelper.getContext(), "login and get openId first, please!", Toast.LENGTH_SHORT).show();
		}
		
		return loggedIn;
	}
}
