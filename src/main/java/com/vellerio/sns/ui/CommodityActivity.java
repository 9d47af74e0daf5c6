/*
 * Shows the category grid. The first onResume builds the grid, the adapter and the loading dialog,
 * gives this activity's handler to the shared CommodityManager singleton and asks it to load.
 * showCommodities later copies the manager's list into the adapter. Tapping a cell stores that
 * category in ModelCache, marks only it as selected in the shared list, empties
 * GoodsDetailManager's goods list and opens RightSortDisplayGoodsActivity.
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
import com.vellerio.sns.model.CommodityModel;
import com.vellerio.sns.ui.business.CommodityAdapter;
import com.vellerio.sns.ui.business.CommodityManager;
import com.vellerio.sns.ui.cache.ModelCache;
import com.vellerio.sns.ui.index.business.GoodsDetailManager;
import com.vellerio.sns.ui.index.goods.RightSortDisplayGoodsActivity;
import com.vellerio.sns.util.LoadingDialog;

import java.util.List;

/**
 * 首页分类
 * 
 * @see {@link CommodityAdapter}
 */
public class CommodityActivity extends Activity implements
		AdapterView.OnItemClickListener {

	private GridView gridView;

	CommodityAdapter adapter;

	LoadingDialog progressDialog;

	/**
	 * Bound to this activity and passed to CommodityManager in onResume, so load results arrive
	 * here.
	 */
	private Handler handler = new CommodityHandler(this);

	/**
	 * 把已加载的分类数据交给列表显示
	 */
	final void showCommodities() {
		List<CommodityModel> list = CommodityManager.getInstance()
				.getCommodities();
		adapter.setItems(list);
	}

	/** ************************ 各种显示，布局控件事件处理 ***************************** */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commodity);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (progressDialog != null) {
			progressDialog.dismiss();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long l) {

		// The position indexes straight into the manager's list, so the adapter must show that
		// same list in the same order; a shorter list would throw IndexOutOfBoundsException.
		CommodityModel commodity = CommodityManager.getInstance()
				.getCommodities().get(position);

		ModelCache.getInstance().setCommodity(commodity);
		List<CommodityModel> mlist = CommodityManager.getInstance()
				.getCommodities();
		// The flag lives on the shared models, so it persists across visits. Tapping position 2 of
		// 5 sets item 2 true and items 0, 1, 3 and 4 false.
		for (int i = 0; i < mlist.size(); i++) {
			if (i == position) {
				mlist.get(i).setSelect(true);
			} else
				mlist.get(i).setSelect(false);
		}
		
		
		// The goods list is emptied before the goods screen opens, so it starts with no items from
		// an earlier category.
		GoodsDetailManager.getInstance().clearGoodsList();
		Intent intent = new Intent(this, RightSortDisplayGoodsActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// 首页可能每次都会返回，所以数据还是缓存好一些。
		if (adapter != null && CommodityManager.getInstance().getCommodities() != null
				&& CommodityManager.getInstance().getCommodities().size() != 0) {
			return;
		}

		gridView = (GridView) this.findViewById(R.id.commodity_grid);
		adapter = new CommodityAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		progressDialog = new LoadingDialog(this);
		progressDialog.setMessage(this.getString(R.string.load_text));
		progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// init must run before loadCommodities so that the manager has this handler to report to.
		CommodityManager.getInstance().init(this, handler);
		CommodityManager.getInstance().loadCommodities();
	}

}
