/*
 * Shows the members of the trade group held in TradeCache. onCreate asks GroupManager to load them
 * with memberHandler, and onMembersLoaded puts the loaded list into both members and the adapter.
 * Tapping a member that has a uid opens PersonWebActivity for that uid in trade mode.
 */
package com.vellerio.sns.ui.index;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.GroupMember;
import com.vellerio.sns.ui.cache.TradeCache;
import com.vellerio.sns.ui.index.business.GroupManager;
import com.vellerio.sns.ui.index.business.GroupMemberAdapter;
import com.vellerio.sns.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class TradeUserActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	TextView titleView;
	ListView memberList;
	LoadingDialog loadingDialog;
	private List<GroupMember> members;
	private GroupMemberAdapter memberAdapter;
	private Handler memberHandler = new TradeUserHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_trade_user);
		
		// Starts empty and is replaced by onMembersLoaded, keeping it in step with the adapter.
		members = new ArrayList<GroupMember>();
		memberAdapter = new GroupMemberAdapter(this);
		
		titleView = (TextView) this.findViewById(R.id.trade_userTitleTxt);
		memberList = (ListView) this.findViewById(R.id.trade_usersList);
		memberList.setAdapter(memberAdapter);
		memberList.setOnItemClickListener(this);

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.all_loading));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		
		// GroupManager is given this activity and memberHandler before the load call that follows.
		GroupManager.getInstance().init(this, memberHandler);
		GroupManager groupManager = GroupManager.getInstance();
		TradeCache.getInstance();
		groupManager.loadGroupMembers(TradeCache.getTradeGroup().getId(), "", "");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_backTxt:
			this.finish();
			this.overridePendingTransition(0, R.anim.push_right_out);
			break;
		}
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, PersonWebActivity.class);
		// The position indexes members directly; this lines up with the rows because
		// onMembersLoaded gives the adapter the same list.
		GroupMember member = members.get(position);
		String uid = member.getUid();
		// Tapping a member without a uid does nothing.
		if (uid != null) {
			intent.putExtra("uid", uid);
			
			// A static flag on PersonWebActivity, set before starting it, because only the uid
			// travels in the intent.
			PersonWebActivity.tradeMode = true;
			
			startActivity(intent);
			this.overridePendingTransition(R.anim.push_left_int, R.anim.push_left_out);
		}
	}
	
	protected final void onMembersLoaded () {
		GroupManager.getInstance();
		members = GroupManager.getMembers();
		memberAdapter.setMembers(members);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back finishes with only an exit animation and consumes the key.
			this.finish();
			this.overridePendingTransition(0, R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
