/*
 * Lists the groups under the first-level trade held in TradeCache. onCreate titles the screen with
 * that trade and asks TradeManager for its groups, and onTradeGroupsLoaded puts the loaded list
 * into the adapter. Picking a row stores that group in TradeCache and opens DetailTradeActivity.
 * Every back path replaces the cached second-level trade with an empty TradeTwoModel before
 * finishing.
 */
package com.vellerio.sns.ui.index;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.TradeGroup;
import com.vellerio.sns.model.TradeOneModel;
import com.vellerio.sns.model.TradeTwoModel;
import com.vellerio.sns.ui.business.TradeManager;
import com.vellerio.sns.ui.cache.TradeCache;
import com.vellerio.sns.ui.index.business.TradeGroupAdapter;
import com.vellerio.sns.util.LoadingDialog;

import java.util.List;

public class SortTradeActivity extends ListActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	TradeGroupAdapter tradeAdapter;
	/**
	 * Null until onTradeGroupsLoaded runs; onItemClick indexes it by row position, so it must hold
	 * the rows in the order the adapter shows them.
	 */
	List<TradeGroup> groups;
	LoadingDialog loadingDialog;
	private Handler loadHandler = new SortTradeHandler(this);
	
	
	
	
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		
		// Clears the cached second-level selection so the previous screen starts without one, then
		// finishes; super still receives the event.
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			TradeCache.getInstance();
			TradeCache.setTradeTwo(new TradeTwoModel());
			
			//返回二级行业界面
		finish();
		overridePendingTransition(0, R.anim.push_right_out);
			
	}
		return super.dispatchKeyEvent(event);
}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_group_sort);
		TradeCache.getInstance();
		TradeOneModel trade = TradeCache.getTradeOne();
		TextView titleView = (TextView) this.findViewById(R.id.all_moduleTxt);
		titleView.setText(trade.getTitle().trim());
		
		tradeAdapter = new TradeGroupAdapter(this);
		this.getListView().setAdapter(tradeAdapter);
		this.getListView().setOnItemClickListener(this);
		
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.all_loading));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		TradeCache.getInstance();
		String tradeID =TradeCache.getTradeOne().getId();
		
		TradeManager.getInstance().setHandler(loadHandler);
		// The handler set on the line above is how the loaded groups come back to this screen.
		TradeManager.getInstance().loadTradeGroups(tradeID, "");
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The chosen group is handed on through TradeCache, not through the intent.
		TradeGroup tradeGroup = groups.get(position);
		TradeCache.getInstance();
		TradeCache.setTradeGroup(tradeGroup);
		startActivity(new Intent(SortTradeActivity.this, DetailTradeActivity.class));
		overridePendingTransition(R.anim.push_left_int, R.anim.push_left_out);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			TradeCache.getInstance();
			TradeCache.setTradeTwo(new TradeTwoModel());
			
			//返回二级行业界面
		finish();
		overridePendingTransition(0, R.anim.push_right_out);
			
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.all_backTxt:
			TradeCache.getInstance();
			TradeCache.setTradeTwo(new TradeTwoModel());
			
			//返回二级行业界面
		finish();
		overridePendingTransition(0, R.anim.push_right_out);
			
			break;
		}
	}

	final void onTradeGroupsLoaded () {
		TradeManager.getInstance();
		// Kept in groups as well as in the adapter so onItemClick can map a position back to its
		// TradeGroup.
		groups = TradeManager.getTradeGroups();
		tradeAdapter.setTradeGroups(groups);
	}

}
