/*
 * Fragment that lists the posts WebBusiness returns for the current user. onCreateView builds the
 * list and a hidden footer. onActivityCreated reads the user's uid from UserManager, gives
 * WebBusiness this fragment's handler, then starts a query with empty extra arguments. showModels
 * loads WebBusiness's current models into the adapter. A row tap stores the tapped model in
 * WebModelCache and opens WebMainActivity.
 */
package com.vellerio.sns.ui.more;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.WebModel;
import com.vellerio.sns.ui.business.UserManager;
import com.vellerio.sns.ui.business.WebModelAdapter;
import com.vellerio.sns.ui.cache.WebModelCache;
import com.vellerio.sns.ui.index.WebMainActivity;
import com.vellerio.sns.ui.more.business.WebBusiness;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Meant to be used through getInstance(). onCreateView and onActivityCreated read the activity the
 * fragment is attached to, so a fragment restored after the activity is recreated works too.
 */
public class SysAtmeFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Set lazily by getInstance and never cleared in this class.
	 */
	static SysAtmeFragment instance;
	WebModelAdapter webListAdapter;
	List<WebModel> webModels;
	ListView listView;
	TextView emptyView;
	private String uid;
	private Handler handler = new SysAtmeHandler(this);
	private LoadingDialog loadingDialog;

	private LinearLayout footerLayout;
	private TextView footerText;
	private View footerView;

	public SysAtmeFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.sys_at_me_window, container, false);
		// Starts empty; showModels replaces it with WebBusiness's list.
		webModels = new ArrayList<WebModel>();
		webListAdapter = new WebModelAdapter(getActivity(), handler);
		emptyView = (TextView) rootView.findViewById(R.id.sys_atme_null);
		listView = (ListView) rootView.findViewById(R.id.sysAtMe_list);
		listView.setAdapter(webListAdapter);
		listView.setOnItemClickListener(this);

		// The footer is inflated from PrefsHelper's context rather than the activity's. Its
		// container and text both start hidden, so it shows no content until they are made
		// visible.
		footerView = LayoutInflater.from(PrefsHelper.getContext()).inflate(R.layout.list_footer, null);

		footerLayout = (LinearLayout) this.footerView.findViewById(R.id.footer);
		footerText = (TextView) this.footerView.findViewById(R.id.loadMore);
		footerLayout.setVisibility(View.GONE);
		footerText.setVisibility(View.GONE);
		// Footer clicks reach onClick, which has an empty body.
		footerLayout.setOnClickListener(this);
		listView.addFooterView(footerView);

		return rootView;
	}

	/**
	 * Synchronized so concurrent callers share a single lazily created fragment.
	 */
	public static synchronized SysAtmeFragment getInstance() {
		if (instance == null) {
			instance = new SysAtmeFragment();
		}
		return instance;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		loadingDialog = new LoadingDialog(getActivity());
		loadingDialog.setMessage(this.getString(R.string.is_load_data));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		UserManager.getInstance();
		// Reads the uid of whichever user UserManager holds at this moment, and the query below
		// uses it.
		uid = UserManager.getUser().getUid();
		WebBusiness.getInstance().setHandler(handler);
		// The handler is registered before the query starts.
		WebBusiness.getInstance().queryModels(uid, "", "");

		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onClick(View view) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads WebBusiness's model list directly, so the tapped position must follow that list's
		// order.
		WebModel webModel = WebBusiness.getInstance().getModels().get(position);
		WebModelCache.getInstance().setWebModel(webModel);
		startActivity(new Intent(getActivity(), WebMainActivity.class));
	}

	// Shows the models currently held by WebBusiness.
	void showModels() {
		webModels = WebBusiness.getInstance().getModels();
		webListAdapter.setModels(webModels);
	}
}
