/*
 * Shows the posts of the trade group held in TradeCache in a pull-to-load XListView. onCreate
 * clears the manager's shared post list and loads the first page, and onLoadMore asks for the page
 * after the last loaded post. onWebModelsLoaded puts the manager's list into items and the adapter
 * and resets the list header. Pull-to-refresh only stops the indicators and updates the shown
 * time; it does not reload.
 */
package com.vellerio.sns.ui.index;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.listview.XListView;
import com.vellerio.sns.listview.XListViewListener;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.cache.TradeCache;
import com.vellerio.sns.ui.index.business.TradeWebDataManager;
import com.vellerio.sns.ui.index.business.WebModelAdapter;
import com.vellerio.sns.util.LoadingDialog;

import java.util.Date;
import java.util.List;

public class TradeWebActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {
	WebModelAdapter adapter;
	TextView titleView;
	XListView listView;
	LoadingDialog loadingDialog;
	/**
	 * The list last read from TradeWebDataManager; its final item is the cursor for the next page.
	 */
	List<WebModel> items;
	private Handler webHandler = new TradeWebHandler(this);  //ui调用数据服务
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_trade_web);
		
		adapter = new WebModelAdapter(this);              //UI调用自定义适配器
		titleView = (TextView) this.findViewById(R.id.trade_webTitleTxt);
		listView = (XListView) this.findViewById(R.id.trade_webList);
		// Pull-up loading is turned on here; pull-down refresh goes to onRefresh.
		listView.enablePullLoad();
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		// Sets an initial "last updated" time before any data arrives.
		refreshTimeText();
		
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.all_loading));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		
		TradeWebDataManager.getInstance().setHandler(webHandler);
		TradeWebDataManager dataManager = TradeWebDataManager.getInstance();
		// A new group starts from an empty list, not from posts an earlier screen left behind.
		TradeWebDataManager.getWebModels().clear();
		TradeCache.getInstance();
		dataManager.loadWebModels(TradeCache.getTradeGroup().getId(), "");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_backTxt:
			// The adapter is emptied before the screen is left.
			adapter.clear();
			this.finish();
			this.overridePendingTransition(0, R.anim.push_right_out);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			adapter.clear();
			this.finish();
			this.overridePendingTransition(0, R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public final void onRefresh() {
		refreshTimeText();
	}
	
	final void refreshTimeText () {
		// Both indicators are stopped, so the same method ends either a refresh or a load-more;
		// the time shown is the device's local time at that moment.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("最近更新:" + new Date().toLocaleString());
	}

	@Override
	public final void onLoadMore () {
		TradeWebDataManager.getInstance().setHandler(webHandler);
		String weibo_id = "";
		// With no items yet the cursor stays empty, the same value onCreate uses for the first
		// page. Otherwise the last item's weibo_id is sent, e.g. with 20 items it is the one at
		// index 19.
		if (items != null && items.size() != 0) {
			WebModel lastItem = items.get(items.size() - 1);
			weibo_id = lastItem.getWeibo_id();
		}
		TradeWebDataManager dataManager = TradeWebDataManager.getInstance();
		TradeCache.getInstance();
		dataManager.loadWebModels(TradeCache.getTradeGroup().getId(), weibo_id);
	}

	final void onWebModelsLoaded () {
		TradeWebDataManager.getInstance();
		// items is whatever list getWebModels returns, the same list onCreate clears before the
		// first load.
		items = TradeWebDataManager.getWebModels();
		adapter.setWebModels(items);
		// Ends the pull indicators once data arrives and stamps the time.
		refreshTimeText();
	}

}
