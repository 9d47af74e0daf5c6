/*
 * Lets the user pick one Atwho entry from a list ordered by AtWhoComparator, with an IndexBar tied
 * to the list for quick jumps. A cached, non-empty list in AtwhoManager is shown at once;
 * otherwise this screen's handler is registered and a load is started. The choice goes back
 * through AtwhoManager.setCurrentAtwho together with RESULT_OK, while Back or a load failure
 * closes without setting a result.
 */
package com.vellerio.sns.ui.more;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.Atwho;
import com.vellerio.sns.ui.more.business.AtwhoAdapter;
import com.vellerio.sns.ui.more.business.AtwhoManager;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.view.IndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AtWhoActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private ListView listView;
	private IndexBar indexBar;
	private AtwhoAdapter adapter;
	private List<Atwho> atList;
	private TextView emptyView;
	LoadingDialog loadingDialog;
	private Handler handler = new AtWhoHandler(this);

	/**
	 * Sorts before giving the list to the adapter and keeps the sorted list in atList, so the
	 * positions onItemClick receives match the order shown. emptyView is hidden and then reused as
	 * the index bar's tip view.
	 */
	final void showAtList() {
		atList = AtwhoManager.getInstance().getAtwhoList();
		Collections.sort(atList, new AtWhoComparator(this));
		adapter.setAtwhoList(atList);
		indexBar.setListView(listView);
		emptyView.setVisibility(View.INVISIBLE);
		indexBar.setTipView(emptyView);
	}

	/**
	 * Closes without calling setResult, so the caller gets RESULT_CANCELED.
	 */
	static void toastAndFinish(AtWhoActivity activity) {
		Toast.makeText(activity,
				activity.getResources().getString(R.string.atwho_load_failed), Toast.LENGTH_SHORT).show();
		activity.finish();
		activity.overridePendingTransition(0, R.anim.roll_down);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.back:
			finish();
			overridePendingTransition(0, R.anim.roll_down);
			break;

		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_who_layout);
		emptyView = (TextView) findViewById(R.id.cover_tag);
		listView = (ListView) findViewById(R.id.atbody_list);
		indexBar = (IndexBar) findViewById(R.id.layout_indexbar);
		adapter = new AtwhoAdapter(this);
		// An empty list until showAtList replaces it.
		atList = new ArrayList<Atwho>();
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.loading_wait));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// A null list and an empty list both lead to a fresh load.
		if (AtwhoManager.getInstance().getAtwhoList() != null
				&& AtwhoManager.getInstance().getAtwhoList().size() != 0) {
			showAtList();
		} else {
			// The handler must be set before loadAtwhoList so the result reaches this screen.
			AtwhoManager.getInstance().setUiHandler(handler);
			AtwhoManager.getInstance().loadAtwhoList();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The list has no header view, so position indexes atList directly.
		AtwhoManager.getInstance().setCurrentAtwho(atList.get(position));
		// The chosen entry is stored in AtwhoManager, not in the result intent.
		setResult(RESULT_OK, getIntent());
		finish();
		overridePendingTransition(0, R.anim.roll_down);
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
}
