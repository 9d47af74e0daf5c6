/*
 * Menu screen whose nine entries all route through one onClick. Every entry except exit needs a
 * logged-in user. Without one, the click is remembered, LoginActivity opens under request 174, and
 * a RESULT_OK replays the remembered click. Logged-in entries open a sub-screen with a fade
 * transition, start an update check, or show a logout or exit confirmation.
 */
package com.vellerio.sns.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.service.upgrade.UpgradeChecker;
import com.vellerio.sns.ui.index.InviteActivity;
import com.vellerio.sns.ui.more.BindingActivity;
import com.vellerio.sns.ui.more.OrderActivity;
import com.vellerio.sns.ui.more.SearchActivity;
import com.vellerio.sns.ui.more.SettingActivity;
import com.vellerio.sns.ui.more.SysFragmentSupport;
import com.vellerio.sns.util.PrefsHelper;

public class MoreActivity extends Activity implements View.OnClickListener {

	/**
	 * View of the latest click, kept so onActivityResult can replay it after login. It is null
	 * until the first click.
	 */
	private View lastClickedView;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK for request 174 replays the click; a cancelled login or any other
		// result does nothing.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 174:
				onClick(lastClickedView);
				break;
			}
			break;
		}
	}

	/**
	 * 处理点击事件
	 */
	@Override
	public void onClick(View view) {
		// Recorded before the login check, so the click that triggers login is the one replayed
		// afterwards.
		lastClickedView = view;

		// The exit entry skips the login check, so a logged-out user can still quit.
		if (view.getId() == R.id.more_exit_button
				|| PrefsHelper.isLoggedIn()) {
			switch (view.getId()) {
			case R.id.more_order_button: // 预警单
				startActivity(new Intent(this, OrderActivity.class));
				overridePendingTransition(R.anim.in_halpha, R.anim.out_halpha);
				break;
			case R.id.more_biding_button: // 绑定
				startActivity(new Intent(this, BindingActivity.class));
				overridePendingTransition(R.anim.in_halpha, R.anim.out_halpha);
				break;
			case R.id.more_setting_button: // 设置
				startActivity(new Intent(this, SettingActivity.class));
				overridePendingTransition(R.anim.in_halpha, R.anim.out_halpha);
				break;
			case R.id.more_search_button: // 搜索
				startActivity(new Intent(this, SearchActivity.class));
				overridePendingTransition(R.anim.in_halpha, R.anim.out_halpha);
				break;
			case R.id.more_sys: // 系统
				startActivity(new Intent(this, SysFragmentSupport.class));
				overridePendingTransition(R.anim.in_halpha, R.anim.out_halpha);
				break;
			case R.id.more_invite_button: // 推广资料
				startActivity(new Intent(this, InviteActivity.class));
				overridePendingTransition(R.anim.in_halpha, R.anim.out_halpha);
				break;
			case R.id.more_update_button: // 客户端更新
				// A new checker is built on each tap and nothing keeps it. It is given 1 as its
				// second argument, where MainTabActivity's startup check passes 0.
				new UpgradeChecker(this, 1)
						.checkUpdate("0");
				break;
			case R.id.more_logout_button: // 注销
				// Logout proceeds only through LogoutClickListener on OK; the negative button goes
				// to CancelClickListener.
				new AlertDialog.Builder(this)
						.setTitle(R.string.logoutTest)
						.setPositiveButton(
								R.string.ok,
								new LogoutClickListener(this))
						.setNegativeButton(
								R.string.cancel,
								new CancelClickListener(this))
						.show();
				break;
			case R.id.more_exit_button: // 退出应用
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(
						this.getString(R.string.index_action_quit_content))
						.setTitle(
								this.getString(R.string.index_action_quit_title))
						.setPositiveButton(R.string.ok,
								new MoreExitClickListener(this))
						.setNegativeButton(R.string.cancel,
								null);
				builder.create().show();
				break;
			}
		} else {
			// skip to login;
			startActivityForResult(new Intent(this, LoginActivity.class),
					174);
			overridePendingTransition(R.anim.in_halpha, R.anim.out_halpha);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);

		TextView sysView = (TextView) findViewById(R.id.more_sys); // 系统
		TextView settingView = (TextView) findViewById(R.id.more_setting_button); // 设置
		TextView orderView = (TextView) findViewById(R.id.more_order_button); // 预警单
		TextView inviteView = (TextView) findViewById(R.id.more_invite_button); // 推广资料

		TextView searchView = (TextView) findViewById(R.id.more_search_button); // 搜索
		TextView updateView = (TextView) findViewById(R.id.more_update_button); // 更新
		TextView bindingView = (TextView) findViewById(R.id.more_biding_button); // 绑定

		TextView logoutView = (TextView) findViewById(R.id.more_logout_button); // 注销
		TextView exitView = (TextView) findViewById(R.id.more_exit_button); // 退出应用

		// All nine entries share this activity as their listener, so the view-id switch in onClick
		// is the only dispatch.
		sysView.setOnClickListener(this);
		settingView.setOnClickListener(this);
		orderView.setOnClickListener(this);
		inviteView.setOnClickListener(this);

		searchView.setOnClickListener(this);
		updateView.setOnClickListener(this);
		bindingView.setOnClickListener(this);

		logoutView.setOnClickListener(this);
		exitView.setOnClickListener(this);
	}
}
