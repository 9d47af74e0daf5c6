/*
 * Lists the user's orders in an XListView that loads more pages when pulled from the bottom. Each
 * resume clears OrderBusiness and requests the first page. Each load-more requests the page after
 * the last loaded order id. Merchants (is_merchant "1") get the "sold" list and other users the
 * default list. OrderBusiness receives this screen's handler before every request, and loadOrders
 * copies its list into the adapter. The back button and the back key both clear OrderBusiness's
 * orders before finishing.
 */
package com.vellerio.sns.ui.more;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.listview.XListView;
import com.vellerio.sns.listview.XListViewListener;
import com.vellerio.sns.model.Order;
import com.vellerio.sns.ui.more.business.OrderAdapter;
import com.vellerio.sns.ui.more.business.OrderBusiness;
import com.vellerio.sns.ui.more.index.OrderDetialActivity;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.UserSession;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
		XListViewListener {
	/**
	 * Replaced by OrderBusiness's list each time loadOrders runs.
	 */
	private List<Order> orders;
	private OrderAdapter orderAdapter;
	XListView orderListView;
	TextView emptyView;
	/**
	 * Handed to OrderBusiness before every load request.
	 */
	private Handler handler = new OrderHandler(this);
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_window);
		orderListView = (XListView) findViewById(R.id.order_list);
		emptyView = (TextView) findViewById(R.id.orderNumbers);
		orderAdapter = new OrderAdapter(this);
		// Turns on the bottom load-more gesture that ends in onLoadMore.
		this.orderListView.enablePullLoad();
		orderListView.setAdapter(orderAdapter);
		this.orderListView.setXListViewListener(this);
		this.orderListView.setOnItemClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}

	}

	/**
	 * A row tap does nothing for merchants. For other users it opens OrderDetialActivity with the
	 * row index shifted down by one, so row 1 sends position 0.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String isMerchant = UserSession.getInstance().getUser().getIs_merchant();
		if (!"1".equals(isMerchant)) {
			Intent intent = new Intent(this, OrderDetialActivity.class);
			intent.putExtra("position", position - 1);
			this.startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.back_btn:
			// Clearing before finish stops the shared OrderBusiness from keeping this screen's
			// orders after it closes. The back key path does the same.
			OrderBusiness.getInstance().clearOrders();
			finish();
			overridePendingTransition(0, R.anim.push_right_out);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			OrderBusiness.getInstance().clearOrders();
			finish();
			overridePendingTransition(0, R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The loading dialog is rebuilt on every resume, and onDestroy dismisses the one built
		// last.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(this.getString(R.string.is_load_data));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		orders = new ArrayList<Order>();
		// An empty last-order id asks for the first page.
		OrderBusiness.getInstance().clearOrders();
		if (orders == null || orders.size() == 0) {
			OrderBusiness.getInstance().setHandler(handler);
			String isMerchant = UserSession.getInstance().getUser().getIs_merchant();
			if ("1".equals(isMerchant)) {
				OrderBusiness.getInstance().loadOrders("sold", "");
			} else {
				OrderBusiness.getInstance().loadOrders("", "");
			}
		}
	}

	/**
	 * Stops both list indicators and shows the list instead of the empty-state view. It then gives
	 * the adapter OrderBusiness's current orders, which hold every page loaded since the last
	 * clear.
	 */
	protected final void loadOrders() {
		updateRefreshTime();
		orderListView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		orders = OrderBusiness.getInstance().getOrders();
		orderAdapter.setOrders(orders);
	}

	private void updateRefreshTime() {
		this.orderListView.stopRefresh();
		this.orderListView.stopLoadMore();
		// The label is a fixed prefix followed by the device's local date-time string.
		this.orderListView.setRefreshTime("最近更新:" + new Date().toLocaleString());
	}

	/**
	 * Pull-to-refresh only resets the indicators and the timestamp and requests no data.
	 */
	@Override
	public final void onRefresh() {
		updateRefreshTime();
	}

	@Override
	public final void onLoadMore() {
		// The id of the last loaded order is the paging cursor, so the next request continues
		// after it.
		String lastOrderId = OrderBusiness.getInstance().getLastOrderId();
		OrderBusiness.getInstance().setHandler(handler);
		String isMerchant = UserSession.getInstance().getUser().getIs_merchant();
		if ("1".equals(isMerchant)) {
			OrderBusiness.getInstance().loadOrders("sold", lastOrderId);
		} else {
			OrderBusiness.getInstance().loadOrders("", lastOrderId);
		}

	}

}
