/*
 * Searches posts by a typed tag and lists them, starting with the posts already held in
 * WebModelCache. A search sends the trimmed text to WebBusiness together with this screen's
 * handler. showSearchResults then swaps WebBusiness's search results into the list. Tapping a row
 * stores that post in WebModelCache and opens WebMainActivity. Replying and starring go through
 * SocialActionManager, which is given this activity and handler before each action.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.business.SocialActionManager;
import com.vellerio.sns.ui.business.WebModelAdapter;
import com.vellerio.sns.ui.cache.WebModelCache;
import com.vellerio.sns.ui.index.ReviewActivity;
import com.vellerio.sns.ui.index.WebMainActivity;
import com.vellerio.sns.ui.more.business.WebBusiness;
import com.vellerio.sns.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private EditText searchInput;
	WebModelAdapter webListAdapter;
	/**
	 * Always the list the adapter was last given, so row positions index straight into it.
	 */
	List<WebModel> webModels;
	/** The post whose star was tapped last. */
	WebModel selectedWeibo;
	ListView listView;
	TextView emptyView;
	Handler handler = new SearchHandler(this);
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search_window);
		webModels = new ArrayList<WebModel>();
		webListAdapter = new WebModelAdapter(this, handler);
		listView = (ListView) findViewById(R.id.web_list);
		emptyView = (TextView) findViewById(R.id.emptyView);
		searchInput = (EditText) findViewById(R.id.search_input);
		listView.setAdapter(webListAdapter);
		listView.setOnItemClickListener(this);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(this.getString(R.string.is_search));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// Before any search, the list shows the posts cached in WebModelCache.
		webModels = WebModelCache.getInstance().getWebModels();
		webListAdapter.setModels(webModels);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.back_btn:
			finish();
			overridePendingTransition(0, R.anim.push_right_out);
			break;
		case R.id.search_btn:
			// Empty or whitespace-only input sends no request and leaves the list unchanged.
			String webTag = searchInput.getText().toString().trim();
			if (webTag == null || webTag.trim().length() == 0) {
				break;
			}
			WebBusiness.getInstance().setHandler(handler);
			WebBusiness.getInstance().loadModels(webTag);

			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0, R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Indexes webModels, which holds either the cached posts or the latest search results,
		// matching the rows shown.
		WebModel webModel = webModels.get(position);
		WebModelCache.getInstance().setWebModel(webModel);
		startActivity(new Intent(this, WebMainActivity.class));
		overridePendingTransition(R.anim.roll_down, R.anim.push_left_out);
	}

	/**
	 * Stores the post as WebModelCache's backup entry, not its main one, and opens ReviewActivity
	 * with request code 99.
	 */
	protected final void openReview(WebModel webModel) {
		WebModelCache.getInstance().setWebModelBackup(webModel);
		startActivityForResult(new Intent(this, ReviewActivity.class), 99);
		overridePendingTransition(R.anim.roll_down, R.anim.push_left_out);
	}

	protected final void replyToWeibo(WebModel webModel) {
		SocialActionManager.getInstance().init(this, handler);
		String user = "@" + webModel.getUname() + " ";
		// A transpond_id of "0" means this post is the original, so its own weibo_id is forwarded.
		// For example, transpond_id "0" with weibo_id "42" forwards 42, while transpond_id "17"
		// forwards 17. The text starts with "@name ".
		String transpond_id = "0".equals(webModel.getTranspond_id()) ? webModel.getWeibo_id() : webModel
				.getTranspond_id();

		SocialActionManager.getInstance().transpondWeibo(user, transpond_id, webModel.getWeibo_id());
	}

	void submitWeiboAction(WebModel webModel) {
		// Recorded before the request so the post being starred stays referenced.
		selectedWeibo = webModel;
		SocialActionManager.getInstance().init(this, handler);
		SocialActionManager.getInstance().favoriteWeibo(webModel.getWeibo_id());
	}

	// Shows the results of the last search.
	void showSearchResults() {
		// The results replace webModels as well as the adapter's data, so onItemClick keeps
		// matching the rows.
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);
		webModels = WebBusiness.getInstance().getSearchModels();
		webListAdapter.setModels(webModels);
	}

}
