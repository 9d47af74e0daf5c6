/*
 * Shows the top-level trade categories in a grid. Setup happens in onResume rather than onCreate,
 * and it is skipped once an adapter exists and TradeManager holds a non-empty list. Data therefore
 * loads once per activity, while a null or empty result is loaded again on the next resume.
 * TradeManager gets this activity's handler before the load starts, and showTradeOnes copies the
 * manager's list into the adapter.
 */
package com.vellerio.sns.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.TradeOneModel;
import com.vellerio.sns.ui.business.TradeManager;
import com.vellerio.sns.ui.business.TradeOneAdapter;
import com.vellerio.sns.ui.cache.TradeCache;
import com.vellerio.sns.ui.index.SortTradeActivity;
import com.vellerio.sns.util.LoadingDialog;

import java.util.List;

public class TradeActivity extends Activity implements AdapterView.OnItemClickListener {
	private GridView gridView;
	TradeOneAdapter tradeAdapter;
	LoadingDialog progressDialog;
	List<TradeOneModel> tradeList;

	private Handler handler = new TradeHandler(this);

	// 用加载好的行业数据刷新表格
	static void showTradeOnes(TradeActivity activity) {
		// tradeList must be set here before any tap, because onItemClick indexes it directly.
		activity.tradeList = TradeManager.getInstance().getTradeOnes();
		activity.tradeAdapter.setItems(activity.tradeList);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.industry_ui);
	} // create()

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != progressDialog)
			progressDialog.dismiss();
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// 跳转页面

		TradeOneModel element = tradeList.get(position);

		// The tapped item reaches SortTradeActivity through the TradeCache singleton, not through
		// the intent.
		TradeCache.getInstance().setTradeOne(element);
		startActivity(new Intent(this, SortTradeActivity.class));
		overridePendingTransition(R.anim.in_halpha, R.anim.out_halpha);
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (tradeAdapter != null && TradeManager.getInstance().getTradeOnes() != null
				&& TradeManager.getInstance().getTradeOnes().size() != 0) {
			return;
		}

		gridView = (GridView) findViewById(R.id.graidview);
		tradeAdapter = new TradeOneAdapter(this);
		gridView.setAdapter(tradeAdapter);

		gridView.setOnItemClickListener(this);

		progressDialog = new LoadingDialog(this);
		progressDialog.setMessage(getString(R.string.index_rush));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// The handler is registered before loadTradeOnes, so the result is reported to this
		// instance.
		TradeManager.getInstance().setHandler(this.handler);

		TradeManager.getInstance().loadTradeOnes();
	}

}
