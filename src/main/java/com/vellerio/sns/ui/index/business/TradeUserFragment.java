/*
 * Shows the members of the current trade group in a list and opens a member's page on tap.
 * onCreateView builds an empty adapter. onActivityCreated prepares a loading dialog, gives
 * GroupManager this fragment's handler and starts a member load for the group held in TradeCache.
 * loadMembers later copies GroupManager's members into the adapter, and getInstance hands out one
 * shared fragment.
 */
package com.vellerio.sns.ui.index.business;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.vellerio.sns.model.GroupMember;
import com.vellerio.sns.ui.cache.TradeCache;
import com.vellerio.sns.ui.index.PersonWebActivity;
import com.vellerio.sns.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class TradeUserFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	static TradeUserFragment instance;

	private List<GroupMember> members;

	private GroupMemberAdapter adapter;

	ListView listView;
	
	TextView emptyView;
	
	LoadingDialog progressDialog;

	public synchronized static TradeUserFragment getInstance() {
		if (instance == null) {
			instance = new TradeUserFragment();
		}
		return instance;
	}
	
	/**
	 * Created together with the fragment, so it already exists when onActivityCreated passes it to
	 * GroupManager.
	 */
	private Handler handler = new TradeUserHandler(this);

	protected final void loadMembers() {
		members = GroupManager.getInstance().getMembers();
		adapter.setMembers(members);
	}

	@Override
	public void onActivityCreated(Bundle savedBundle) {
		progressDialog = new LoadingDialog(getActivity());
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// onActivityCreated runs after onCreateView, so the adapter already exists by the time a
		// load result reaches loadMembers.
		GroupManager.getInstance().init(getActivity(), handler);
		GroupManager.getInstance().loadGroupMembers(
				TradeCache.getInstance().getTradeGroup().getId(), "", "");
		super.onActivityCreated(savedBundle);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_trade_user, container, false);
		members = new ArrayList<GroupMember>();
		adapter = new GroupMemberAdapter(getActivity());
		emptyView = (TextView) view.findViewById(R.id.empty_view2);
		listView = (ListView) view.findViewById(R.id.grid_trade_users);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(), PersonWebActivity.class);
		// The position indexes the list last set by onCreateView or loadMembers; a member with a
		// null uid opens nothing, and tradeMode is set on PersonWebActivity before it starts.
		String uid = members.get(position).getUid();
		if (uid != null) {
			intent.putExtra("uid", uid);
			PersonWebActivity.tradeMode = true;
			startActivity(intent);
		}
	}
}
