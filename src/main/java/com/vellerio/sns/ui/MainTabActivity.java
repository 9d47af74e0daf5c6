/*
 * Hosts the five main screens in a TabActivity and draws its own tab bar from five LinearLayouts.
 * Index i in tabClasses, in tabButtons and in the TabClickListener constructor all name the same
 * tab, so the three must stay in the same order. Within this class selectTab is the switching
 * path: tabs 3 and 4 need a login, and a login that does not return RESULT_OK leaves the host on
 * its previous tab. onCreate starts an update check and opens tab 2.
 */
package com.vellerio.sns.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.vellerio.sns.R;
import com.vellerio.sns.service.upgrade.UpgradeChecker;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;

/**
 * 应用首页，包含：指数，行情，商品，我的博金，更多 五个选项卡。
 */
public class MainTabActivity extends TabActivity {
	private LinearLayout indexTab;
	private LinearLayout tradeTab;
	private LinearLayout myBojinTab;
	private LinearLayout commodityTab;

	private LinearLayout moreTab;

	private ArrayList<Class<?>> tabClasses;

	private ArrayList<LinearLayout> tabButtons;

	private int currentTab;

	/**
	 * 切换到某个选项卡
	 */
	public final void selectTab(int currentTab) {
		// Stored before the login check, so onActivityResult can retry this same tab once login
		// returns RESULT_OK.
		this.currentTab = currentTab;

		// Instead of switching, tabs 3 and 4 open LoginActivity under request code 124 when nobody
		// is logged in.
		if (!PrefsHelper.isLoggedIn() && (3 == currentTab || 4 == currentTab)) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 124);
		} else {
			getTabHost().setCurrentTab(currentTab);
			// Repaints every button: the selected index gets tab_bg_selected and the rest get
			// tab_bg. For example, currentTab 2 highlights only the commodity button.
			for (int i = 0; i < tabClasses.size(); i++) {
				tabButtons.get(i).setBackgroundResource(
						i == currentTab ? R.drawable.tab_bg_selected
								: R.drawable.tab_bg);
			}
		}
	}

	/**
	 * 监听返回键，实现退出功能
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = false;
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			// On key-down, back shows the quit confirmation and returns false without passing the
			// event to super. Other keys and other actions go to super.
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(
						this.getString(R.string.index_action_quit_content))
						.setTitle(
								this.getString(R.string.index_action_quit_title))
						.setPositiveButton(R.string.ok,
								new ExitAppClickListener(this))
						.setNegativeButton(R.string.cancel,
								null);
				builder.create().show();
				result = false;
			} else {
				result = super.dispatchKeyEvent(event);
			}
			break;
		default:
			result = super.dispatchKeyEvent(event);
			break;
		}
		return result;
	}

	UpgradeChecker upgradeChecker;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 124:
				// Re-runs selectTab with the tab that was saved before login was requested.
				selectTab(currentTab);
				break;
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tabhost);

		// 检查更新
		upgradeChecker = new UpgradeChecker(this, 0);
		upgradeChecker.checkUpdate("0");

		indexTab = (LinearLayout) this.findViewById(R.id.index_tab);
		tradeTab = (LinearLayout) this.findViewById(R.id.trade_tab);
		commodityTab = (LinearLayout) this.findViewById(R.id.commodity_tab);
		myBojinTab = (LinearLayout) this.findViewById(R.id.my_bojin_tab);

		moreTab = (LinearLayout) this.findViewById(R.id.more_tab);

		// 注册点击事件的监听器
		indexTab.setOnClickListener(new TabClickListener(this, 0));
		tradeTab.setOnClickListener(new TabClickListener(this, 1));
		commodityTab.setOnClickListener(new TabClickListener(this, 2));
		myBojinTab.setOnClickListener(new TabClickListener(this, 3));
		moreTab.setOnClickListener(new TabClickListener(this, 4));

		// 设置tabhost
		tabClasses = new ArrayList<Class<?>>();
		tabClasses.add(IndexActivity.class);
		tabClasses.add(TradeActivity.class);
		tabClasses.add(CommodityActivity.class);
		tabClasses.add(MyBojinActivity.class);
		tabClasses.add(MoreActivity.class);

		// 设置TabHost
		for (int i = 0; i < tabClasses.size(); i++) {
			getTabHost().addTab(
					getTabHost()
							.newTabSpec(String.valueOf(i))
							.setIndicator(String.valueOf(i))
							.setContent(new Intent(this, tabClasses.get(i))));
		}

		tabButtons = new ArrayList<LinearLayout>();
		tabButtons.add(indexTab);
		tabButtons.add(tradeTab);
		tabButtons.add(commodityTab);
		tabButtons.add(myBojinTab);
		tabButtons.add(moreTab);

		// Runs last because selectTab reads tabButtons, which must be filled first. The app opens
		// on tab 2.
		selectTab(2);
	}

}
