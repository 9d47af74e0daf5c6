/*
 * Lists the posts of the current trade group. onCreateView builds the list and its adapter.
 * onActivityCreated registers this fragment's handler with TradeWebDataManager, empties the stored
 * posts and starts a first load for the group held in TradeCache. showWebModels later pushes the
 * stored models into the adapter.
 */
package com.vellerio.sns.ui.index.business;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.cache.TradeCache;
import com.vellerio.sns.util.LoadingDialog;

import java.util.List;

public class TradeWebFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	/**
	 * Shared through getInstance, which is synchronized so that two first calls at the same time
	 * still create only one fragment.
	 */
	static TradeWebFragment instance;

	List<WebModel> webModels;

	WebModelAdapter adapter;

	ListView listView;

	TextView emptyView;

	LoadingDialog progressDialog;

	public synchronized static TradeWebFragment getInstance() {
		if (instance == null) {
			instance = new TradeWebFragment();
		}
		return instance;
	}

	private Handler handler = new TradeWebHandler(this);

	// Pulls the loaded web models into the list adapter.
	final void showWebModels() {
		webModels = TradeWebDataManager.getInstance().getWebModels();
		adapter.setWebModels(webModels);
	}

	@Override
	public void onActivityCreated(Bundle savedBundle) {
		// The dialog is built here because getActivity is non-null once onActivityCreated runs.
		progressDialog = new LoadingDialog(getActivity());
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		TradeWebDataManager.getInstance().setHandler(handler);
		// The first page starts from an empty list, not from posts an earlier load left behind.
		TradeWebDataManager.getWebModels().clear();
		TradeWebDataManager.getInstance().loadWebModels(
				TradeCache.getInstance().getTradeGroup().getId(), "");
		super.onActivityCreated(savedBundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_trade_web, container,
				false);
		// The adapter is created here, before onActivityCreated starts loading, so showWebModels
		// always has an adapter to fill.
		adapter = new WebModelAdapter(getActivity());
		emptyView = (TextView) view.findViewById(R.id.empty_view1);
		listView = (ListView) view.findViewById(R.id.grid_trade_webs);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
