/*
 * Shows a list of WebModel posts in one of two modes chosen by the static isLocalMode: saved
 * favourites from UserWebModelManager, or the user's own posts from WebManager. A non-empty cached
 * list is shown at once; otherwise the first page is fetched with this activity's handler, and
 * refreshAdapter later reads the current mode's list into the adapter. Pulling up asks for the
 * next page after the last shown id, tapping a row opens it in WebMainActivity, and in own-posts
 * mode a long press asks before deleting.
 */
package com.vellerio.sns.ui.index;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.listview.XListView;
import com.vellerio.sns.listview.XListViewListener;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.business.WebModelAdapter;
import com.vellerio.sns.ui.business.UserWebModelManager;
import com.vellerio.sns.ui.cache.WebModelCache;
import com.vellerio.sns.ui.index.business.WebManager;

import java.util.Date;
import java.util.List;

public class CollectActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, XListViewListener {

	Handler handler;

	WebModelAdapter adapter;

	private XListView listView;

	List<WebModel> webList;

	LoadingDialog progressDialog;

	/**
	 * Public and static, so the caller sets it before starting; true shows favourites and false
	 * the user's own posts.
	 */
	public static boolean isLocalMode = true;

	WebModel selectedModel;

	public CollectActivity() {
		// 创建handler对象实例
		handler = new CollectHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.collect_layout);

		adapter = new WebModelAdapter(this, handler);

		listView = (XListView) findViewById(R.id.list_view);

		
		listView.enablePullLoad();
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		// Called once here so the list starts with its refresh and load-more states cleared and a
		// time stamp shown.
		finishRefresh();
		
		progressDialog = new LoadingDialog(this);
		progressDialog.setMessage(getString(R.string.loading_wait));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		TextView title_t = (TextView) findViewById(R.id.item_show_title);

		if (isLocalMode) {
			title_t.setText(getResources().getString(R.string.my_favorite_title));

			// A cached list with at least one item is shown without a request; a null or empty one
			// triggers the first fetch with empty arguments.
			if (UserWebModelManager.getInstance().getCachedModels() != null
					&& UserWebModelManager.getInstance().getCachedModels().size() != 0) {

				refreshAdapter();
			} else {
				UserWebModelManager.getInstance().setHandler(handler);
				UserWebModelManager.getInstance().fetchModels("", "");
			}

		} else {
			title_t.setText(getResources().getString(R.string.my_weibo_title));

			if (WebManager.getInstance().getPendingWebList() != null
					&& WebManager.getInstance().getPendingWebList().size() != 0) {

				refreshAdapter();
			} else {
				WebManager.getInstance().setCallback(handler);
				WebManager.getInstance().loadPersonalWeb("", "");
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_btn: {
			finish();
			overridePendingTransition(0, R.anim.roll_down);
		}
			break;

		default:
			break;
		}

	}

	/**
	 * 刷新列表
	 */
	protected final void refreshAdapter() {
		
		// Reads the list of whichever mode is current, so it must run after the matching manager
		// has stored its data.
		if (isLocalMode) {
			webList = UserWebModelManager.getInstance().getCachedModels();
		} else {
			webList = WebManager.getInstance().getPendingWebList();
		}
		
		adapter.setModels(webList);
		finishRefresh();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0, R.anim.roll_down);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Takes the row from the shown list (position 0 is the list header) and hands it over through
	 * WebModelCache.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 进入到收藏微片进行查看

		WebModel webS = webList.get(position - 1);
		WebModelCache.getInstance().setWebModel(webS);

		startActivity(new Intent(this, WebMainActivity.class));
		overridePendingTransition(R.anim.roll_left, R.anim.roll);
	}

	/**
	 * 包装结束刷新一些参数
	 */
	final void finishRefresh() {

		listView.stopRefresh();
		listView.stopLoadMore();
        // The refresh header shows the current local date and time.
        listView.setRefreshTime("最近更新:" + new Date().toLocaleString());
	}

	/**
	 * 下拉刷新调用
	 */
	@Override
	public final void onRefresh() {
		
		// Pulling down does not fetch anything; it only ends the refresh state and renews the time
		// stamp.
		finishRefresh();

	}

	/**
	 * 上拉加载调用
	 */
	@Override
	public final void onLoadMore() {

		if (isLocalMode) {

			UserWebModelManager.getInstance().setHandler(handler);
			// Favourites continue from the id returned by getCachedLastWeiboId.
			UserWebModelManager.getInstance().fetchModels("", UserWebModelManager.getCachedLastWeiboId());
		} else {

			String last_weibo_id = "";
			// Own posts continue from the weibo_id of the last item held, e.g. item 19 of a
			// 20-item list; with no items the id stays empty, as on the first load.
			if (WebManager.getInstance().getPendingWebList() != null
					&& WebManager.getInstance().getPendingWebList().size() != 0) {

				last_weibo_id = WebManager.getInstance().getPendingWebList()
						.get(WebManager.getInstance().getPendingWebList().size() - 1).getWeibo_id();
			}

			WebManager.getInstance().setCallback(handler);
			WebManager.getInstance().loadPersonalWeb("", last_weibo_id);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

		// Only own-posts mode offers deletion; the yes button hands the tapped position, not
		// adjusted for the header, to CollectDeleteListener.
		if (!isLocalMode) {
			AlertDialog dialog = new AlertDialog.Builder(CollectActivity.this).create();
			dialog.setTitle("确认删除");
			dialog.setMessage("确定删除此条微博？");

			dialog.setButton(DialogInterface.BUTTON_POSITIVE, "是", new CollectDeleteListener(this,
					position));
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "否", new CollectCancelListener(this));
			dialog.show();
		}

		// The remote list consumes the long click, so no item click follows the delete dialog.
		return !isLocalMode;
	}

}
