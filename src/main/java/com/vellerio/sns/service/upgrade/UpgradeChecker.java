/*
 * Holds the state shared by the upgrade flow: the handler, activity, version API, progress dialog,
 * latest version and showResult flag, which the tasks and UpgradeHandler read. checkUpdate shows
 * the progress dialog only when showResult is 1, and it starts VersionQueryTask on a new thread.
 * Results come back as handler messages.
 */
package com.vellerio.sns.service.upgrade;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.vellerio.sns.model.VersionReturn;

public final class UpgradeChecker {
	
	//Handler
	Handler handler;
	
	//Activity
	Activity activity;
	
	//API
	VersionApi versionApi;
	
	//ProgressDialog
	ProgressDialog progressDialog;
	
	//当前最新版本
	VersionReturn latestVersion ;
	
	//是否显示检测过程及结果
	int showResult=0;
	
	public UpgradeChecker(Activity activity,int showResult){
		// The handler binds to the Looper of the constructing thread, so the checker must be built
		// on the UI thread for the dialogs to work.
		this.handler = new UpgradeHandler(this);
		this.activity = activity;
		this.showResult = showResult;
		this.versionApi = new VersionApiImpl();
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setTitle("版本检测");
		this.progressDialog.setMessage("版本更新检测中,请稍后...");

	}
	
	public final void checkUpdate(String upgradeType) {
		if(showResult == 1){
			progressDialog.show();
		}
		// 启动检测
		Thread versionCheckThread = new Thread(new VersionQueryTask(this, upgradeType));
		versionCheckThread.start();
	}
}
