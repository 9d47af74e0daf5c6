/*
 * Shows a fixed list of five sample SwitchingSiteModel entries, built in onCreate and passed to
 * SiteAdapter. Row taps do nothing. The back button finishes the screen without the slide-out
 * animation that the other screens in this package use.
 */
package com.vellerio.sns.ui.more;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.SwitchingSiteModel;
import com.vellerio.sns.ui.more.business.SiteAdapter;

import java.util.ArrayList;
import java.util.List;

public class SwitchingSiteActivity extends ListActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private List<SwitchingSiteModel> sites;
	private SiteAdapter siteAdapter;
	private Handler handler = new SwitchingSiteHandler(this);
	/**
	 * onDestroy dismisses it only if it has been assigned, and createProgressDialog does not
	 * assign it.
	 */
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.site_window);
		sites = new ArrayList<SwitchingSiteModel>();
		siteAdapter = new SiteAdapter(this);
		getListView().setAdapter(siteAdapter);
		getListView().setOnItemClickListener(this);
		// The entries are hard-coded, and the first constructor argument is empty in each one.
		SwitchingSiteModel site1 = new SwitchingSiteModel("", "baeadee", "示例市示例路100号某某某某某收");
		SwitchingSiteModel site2 = new SwitchingSiteModel("", "查看实时", "陕西西安");
		SwitchingSiteModel site3 = new SwitchingSiteModel("", "baeseee", "SwitchingSiteModel");
		SwitchingSiteModel site4 = new SwitchingSiteModel("", "baeseee", "山山水水说说");
		SwitchingSiteModel site5 = new SwitchingSiteModel("", "测试数据", "124567889");
		this.sites.add(site1);
		this.sites.add(site2);
		this.sites.add(site3);
		this.sites.add(site4);
		this.sites.add(site5);
		// The adapter receives the list only after all five entries are added.
		siteAdapter.setSites(sites);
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
		int viewId = v.getId();
		switch (viewId) {
		case R.id.back_btn:
			finish();
			break;

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	/**
	 * Builds a spinner dialog with the given message but neither shows it nor stores it in
	 * progressDialog.
	 */
	ProgressDialog createProgressDialog(CharSequence message) {
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage(message);
		return dialog;
	}
}
