/*
 * Shows the list of system private messages. When its activity is created, it builds the loading
 * dialog, registers its handler with PrivateMessageManager and asks the manager to load the
 * messages; SysPrivateHandler then fills or empties the list from the result. The list, return
 * holder, dialog and instance are static and shared with that handler and with
 * SysPrivateDeleteListener. getInstance creates the instance, the return holder and an empty list
 * together the first time it is called.
 */
package com.vellerio.sns.ui.more;

import android.app.AlertDialog;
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
import com.vellerio.sns.model.SysPrivate;
import com.vellerio.sns.model.SysPrivateReturn;
import com.vellerio.sns.ui.cache.SysPrivateCache;
import com.vellerio.sns.ui.more.business.PrivateMessageManager;
import com.vellerio.sns.ui.more.business.SysPrivateAdapter;
import com.vellerio.sns.ui.more.index.PrivateChatActivity;
import com.vellerio.sns.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists system private messages. A click opens the chat screen and a long click offers deletion.
 * The list, return holder and dialog are static, so SysPrivateHandler and
 * SysPrivateDeleteListener reach them directly.
 */
public class SysPrivateFragment extends Fragment implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {

	/**
	 * Shared with SysPrivateHandler, which shows and cancels it; replaced on each
	 * onActivityCreated.
	 */
	static LoadingDialog progressDialog;
	/**
	 * Holds the rows in adapter order, so click and delete positions index it directly; reassigned
	 * on each 69.
	 */
	static List<SysPrivate> privateList;
	ListView listView;
	SysPrivateAdapter adapter;
	static SysPrivateReturn privateReturn;
	static SysPrivateFragment instance;
	TextView emptyView;
	/**
	 * Position of the row being deleted, set by SysPrivateDeleteListener and read on 71.
	 */
	int selectedIndex;

	public static LoadingDialog getProgressDialog() {
		return progressDialog;
	}

	/**
	 * Synchronized, so two callers cannot both see a null instance. The static list and return
	 * holder are set only when the instance is first made here, so a fragment built with new does
	 * not reset them.
	 */
	public static synchronized SysPrivateFragment getInstance() {
		if (instance == null) {
			instance = new SysPrivateFragment();
			privateReturn = new SysPrivateReturn();
			privateList = new ArrayList<SysPrivate>();
		}
		return instance;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		progressDialog = new LoadingDialog(getActivity());
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The handler is registered before loading starts, so messages the manager sends to it
		// reach this fragment.
		PrivateMessageManager.getInstance().setUiHandler(handler);
		PrivateMessageManager.getInstance().loadSysPrivate();
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View parent = inflater.inflate(R.layout.activity_more_sys_private,
				container, false);
		adapter = new SysPrivateAdapter(getActivity());
		emptyView = (TextView) parent.findViewById(R.id.empty_view);
		listView = (ListView) parent.findViewById(R.id.list_common);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		return parent;
	}

	/**
	 * Initialized when the fragment is constructed, so it already exists when onActivityCreated
	 * registers it.
	 */
	Handler handler = new SysPrivateHandler(this);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The chosen message goes into SysPrivateCache and the static chatMode is set to 76 before
		// PrivateChatActivity starts, so both are in place when it opens.
		SysPrivateCache.getInstance().setSysPrivate(privateList.get(position));
		// markItemRead is given the same position as privateList, so the adapter's rows must stay
		// in the same order as that list.
		adapter.markItemRead(position);
		PrivateChatActivity.chatMode = 76;
		Intent intent = new Intent(getActivity(),
				PrivateChatActivity.class);
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// The delete listener keeps this position, so the static list must not change between
		// showing the dialog and confirming it.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(getString(R.string.delete_dialog_msg))
				.setTitle(getString(R.string.delete_dialog_title))
				.setPositiveButton(R.string.delete_dialog_yes, new SysPrivateDeleteListener(this, position))
				.setNegativeButton(R.string.delete_dialog_no, null);
		AlertDialog dialog = builder.create();
		dialog.show();
		// Returning true consumes the long press, so no item click follows.
		return true;
	}

}
