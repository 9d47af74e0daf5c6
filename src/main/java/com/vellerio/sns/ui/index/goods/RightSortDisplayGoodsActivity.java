/*
 * Screen that shows one category's posters in a multi-column waterfall next to lists of big and
 * small sorts. onCreate wires the views, gives the handler to CommodityManager and opens the
 * category cached in ModelCache. loadSort asks for the category's small sorts, and loadGoods
 * clears GoodsDetailManager's list and requests the first page. Replies reach
 * RightSortDisplayGoodsHandler, which calls showGoods, showCommodities or showSmallSorts.
 * ModelCache holds the current category and small sort, which onLoadMore reads to fetch later
 * pages.
 */
package com.vellerio.sns.ui.index.goods;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.CommodityModel;
import com.vellerio.sns.model.GoodsDetail;
import com.vellerio.sns.ui.business.CommodityManager;
import com.vellerio.sns.ui.cache.ModelCache;
import com.vellerio.sns.ui.index.business.CommodityGridAdapter;
import com.vellerio.sns.ui.index.business.CommodityListAdapter;
import com.vellerio.sns.ui.index.business.GoodsDetailManager;
import com.vellerio.sns.ui.index.business.LazyScrollView;
import com.vellerio.sns.ui.index.business.LoadMoreListener;
import com.vellerio.sns.ui.index.spread.AdSpreadPagerActivity;
import com.vellerio.sns.ui.share.ImageHelper;
import com.vellerio.sns.util.LoadingDialog;

import java.util.List;

/**
 * 海报分类页：右侧为分类菜单（大类、小类），左侧为所选分类的海报瀑布流。
 * 大类是 ModelCache 中的分类，小类（ModelCache.commodityBackup，空 model 表示全部）
 * 由 posterSmallTypeList 加载，海报由 listGoods 分页加载，点击海报打开 AdSpreadPagerActivity。
 */
public class RightSortDisplayGoodsActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener, LoadMoreListener {

	TextView titleView;
	ListView bigList;
	ListView smallList;
	LazyScrollView scrollView;
	LinearLayout container;
	CommodityGridAdapter bigAdapter;
	CommodityListAdapter smallAdapter;
	LoadingDialog loadingDialog;
	/**
	 * 已显示的海报数
	 */
	int shownCount;

	/**
	 * Created with the activity on the main thread, so replies land on the main looper. The same
	 * handler is given to CommodityManager and GoodsDetailManager.
	 */
	private Handler handler = new RightSortDisplayGoodsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display_goods_layout);

		titleView = (TextView) findViewById(R.id.title);
		bigList = (ListView) findViewById(R.id.sort_big_list);
		smallList = (ListView) findViewById(R.id.sort_small_list);
		scrollView = (LazyScrollView) findViewById(R.id.waterfall_scroll);
		container = (LinearLayout) findViewById(R.id.waterfall_container);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.sort_small_all).setOnClickListener(this);

		bigAdapter = new CommodityGridAdapter(this);
		bigList.setAdapter(bigAdapter);
		// Shows whatever CommodityManager already holds, and the 24 reply later refreshes it
		// through showCommodities.
		bigAdapter.setItems(CommodityManager.getInstance().getCommodities());
		bigList.setOnItemClickListener(this);
		smallAdapter = new CommodityListAdapter();
		smallList.setAdapter(smallAdapter);
		smallList.setOnItemClickListener(this);

		scrollView.initChild();
		scrollView.setScrollListener(this);

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.loading));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// init must come before loadSort, because the request made there reports to this handler.
		CommodityManager.getInstance().init(this, handler);
		loadSort(ModelCache.getInstance().getCommodity());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 海报页翻到最后时会接着加载，回来时补上新加载的海报
		showGoods(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 打开一个大类：标题、它的小类和全部海报
	 */
	private void loadSort(CommodityModel commodity) {
		titleView.setText(commodity.getName());
		// The small sorts arrive later as 40 or 41, while the poster list starts from "all" before
		// they are known.
		CommodityManager.getInstance().loadCommoditiesByCategory(commodity.getId());
		loadGoods(new CommodityModel());
	}

	/**
	 * 加载所选小类（空 model 为全部）的第一页海报
	 */
	private void loadGoods(CommodityModel smallSort) {
		// Saved first so that onLoadMore asks for later pages of the same small sort.
		ModelCache.setCommodityBackup(smallSort);
		// A null id means all small sorts and is sent as an empty string. onLoadMore applies the
		// same rule.
		String stid = smallSort.getId() == null ? "" : smallSort.getId();
		GoodsDetailManager.getInstance();
		// The list is cleared before showGoods(true) so that the columns empty and shownCount
		// resets. The later 38 reply calls showGoods(true) again to draw the new page.
		GoodsDetailManager.clearGoodsList();
		showGoods(true);
		GoodsDetailManager.getInstance().setHandler(handler);
		// The category id comes from ModelCache, which onItemClick updates before it calls
		// loadSort.
		GoodsDetailManager.getInstance().loadGoods(ModelCache.getCommodity().getId(), stid);
	}

	/**
	 * 滚动到底部时加载下一页
	 */
	@Override
	public void onLoadMore() {
		String stid = ModelCache.getCommodityBackup().getId();
		if (stid == null) {
			stid = "";
		}
		GoodsDetailManager.getInstance().setHandler(handler);
		// Paging continues from GoodsDetailManager.getLastId(). A 27 reply appends with
		// showGoods(false), and 26 shows a toast that no more posters remain.
		GoodsDetailManager.getInstance().loadGoodsPage(ModelCache.getCommodity().getId(),
				stid, GoodsDetailManager.getLastId(), "");
	}

	/**
	 * 把 GoodsDetailManager 中还没显示的海报依次放进较短的一列；fresh 时先清空
	 */
	final void showGoods(boolean fresh) {
		if (fresh) {
			// Only the columns' children are removed, so the waterfall keeps its column count.
			for (int i = 0; i < container.getChildCount(); i++) {
				((LinearLayout) container.getChildAt(i)).removeAllViews();
			}
			shownCount = 0;
		}
		GoodsDetailManager.getInstance();
		List<GoodsDetail> goods = GoodsDetailManager.getGoodsList();
		LayoutInflater inflater = LayoutInflater.from(this);
		ImageHelper.getInstance().setActivity(this);
		// The loop starts at shownCount, so repeated calls add only the posters appended since the
		// last call. onResume relies on this.
		for (; shownCount < goods.size(); shownCount++) {
			GoodsDetail detail = goods.get(shownCount);
			View item = inflater.inflate(R.layout.display_goods_item, null);
			ImageHelper.getInstance().displayFadeImage(detail.getCover(),
					(ImageView) item.findViewById(R.id.pubu_image), R.drawable.default_image);
			((TextView) item.findViewById(R.id.pubu_text)).setText(detail.getTitle());
			item.setTag(shownCount);
			item.setOnClickListener(this);
			// The first column is chosen and replaced only by a column with strictly fewer items,
			// so ties go to the leftmost. With counts 3, 2, 2 the poster goes into the second
			// column.
			LinearLayout column = (LinearLayout) container.getChildAt(0);
			for (int i = 1; i < container.getChildCount(); i++) {
				LinearLayout next = (LinearLayout) container.getChildAt(i);
				if (next.getChildCount() < column.getChildCount()) {
					column = next;
				}
			}
			column.addView(item);
		}
	}

	/**
	 * 大类列表加载完成后刷新
	 */
	final void showCommodities() {
		bigAdapter.setItems(CommodityManager.getCommodities());
	}

	/**
	 * 小类列表加载完成后刷新
	 */
	final void showSmallSorts() {
		smallAdapter.setItems(CommodityManager.getMoreCommodities());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == bigList) {
			List<CommodityModel> list = CommodityManager.getCommodities();
			for (int i = 0; i < list.size(); i++) {
				list.get(i).setSelect(i == position);
			}
			bigAdapter.notifyDataSetChanged();
			// ModelCache must be updated before loadSort, because loadGoods reads the category id
			// from it.
			ModelCache.setCommodity(list.get(position));
			loadSort(list.get(position));
		} else {
			// The position indexes CommodityManager.getMoreCommodities(), the same list
			// showSmallSorts gave to the adapter.
			loadGoods(CommodityManager.getMoreCommodities().get(position));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			overridePendingTransition(0, R.anim.push_right_out);
			break;
		case R.id.sort_small_all:
			loadGoods(new CommodityModel());
			break;
		default:
			// 海报：在该位置打开海报页
			Intent intent = new Intent(this, AdSpreadPagerActivity.class);
			// The tag is the poster's index in GoodsDetailManager's list, set in showGoods.
			intent.putExtra("position", (Integer) v.getTag());
			startActivity(intent);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			break;
		}
	}
}
