/*
 * Lists either the users a given user follows or that user's followers, picked by the static
 * listMode and loaded through the shared AttentionManager with this activity's handler.
 * showAttentionList and refreshList copy one of the manager's lists into the adapter and into
 * attentionList, which row taps index to open that user's page. followUser and cancelFollow
 * remember the row and send the request; updateStatusIcon then writes the answer into that row and
 * sets the icon the adapter shares.
 */
package com.vellerio.sns.ui.index;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.model.AttentionModel;
import com.vellerio.sns.ui.index.business.AttentionListAdapter;
import com.vellerio.sns.ui.index.business.AttentionManager;

import java.util.List;

public class AttentionActivity extends ListActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private Handler handler;

	/**
	 * 7 loads the followed users and 8 the followers; being public and static, it holds whatever a
	 * caller last assigned, and any other value loads nothing.
	 */
	public static int listMode = 7;

	AttentionListAdapter adapter;

	/**
	 * 当前页面用户id
	 */
	private String uid;
	LoadingDialog progressDialog;

	List<AttentionModel> attentionList;

	public AttentionActivity() {
		// 创建handler对象实例
		handler = new AttentionHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.attention_layout);

		adapter = new AttentionListAdapter(this, handler);

		getListView().setAdapter(adapter);

		getListView().setOnItemClickListener(this);

		progressDialog = new LoadingDialog(this);
		progressDialog.setMessage(getString(R.string.loading_wait));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		Intent i = getIntent();
		uid = i.getStringExtra("uid");

		TextView title_t = (TextView) findViewById(R.id.item_show_title);
		// Only mode 8 changes the title; mode 7 keeps the layout's own title.
		if (listMode == 8) {
			title_t.setText(getResources().getString(R.string.fans_title));
		}

		// Without a uid extra nothing is requested and the list stays empty.
		if (uid != null) {

			switch (listMode) {
			case 7:
				AttentionManager.getInstance().setHandler(handler);
				AttentionManager.getInstance().loadAttentions(uid);
				break;
			case 8:
				AttentionManager.getInstance().setHandler(handler);
				AttentionManager.getInstance().loadFollowers(uid);
				break;
			default:
				break;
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
	 * 显示加载完成的列表
	 */
	final void showAttentionList() {

		attentionList = AttentionManager.getInstance().getAttentionList();
		adapter.setAttentionList(attentionList);

	}

	/**
	 * 刷新页面
	 */
	protected final void refreshList() {

		// Reads the follow list rather than the attention list, and also replaces attentionList,
		// so row taps index the newly shown data.
		attentionList = AttentionManager.getInstance().getFollowList();
		adapter.setAttentionList(attentionList);

	}

	/** The row model of the last follow or unfollow sent. */
	private AttentionModel followedItem;

	/**
	 * 更改关注显示状态
	 */
	protected final void updateStatusIcon() {
		// followUser or cancelFollow must have run first, since followedItem is set only there.
		ImageView icon = adapter.getSharedImageView();

		String relation = AttentionManager.getInstance().getLastResult();
		// The row's model takes the answer, so its next tap does the opposite.
		followedItem.setIs_followed(relation);

		// "eachfollow" and "havefollow" pick their own icons; any other answer shows the unfollow
		// icon.
		if (relation.equals("eachfollow")) {
			icon.setImageResource(R.drawable.attention_each);
		} else if (relation.equals("havefollow")) {
			icon.setImageResource(R.drawable.attention_havefollow);
		} else {
			icon.setImageResource(R.drawable.attention_unfollow);
		}
	}

	/**
	 * 关注用户
	 */
	protected final void followUser(AttentionModel item) {
		followedItem = item;

		AttentionManager.getInstance().setHandler(handler);

		// followedItem is kept even when the uid is null, though no request is sent then.
		if (item.getUid() != null) {
			AttentionManager.getInstance().followUser(item.getUid());
		}

	}

	/**
	 * 取消关注
	 * 
	 * @param item
	 */
	protected final void cancelFollow(AttentionModel item) {
		followedItem = item;
		AttentionManager.getInstance().setHandler(handler);

		if (item.getUid() != null) {
			AttentionManager.getInstance().unfollowUser(item.getUid());
		}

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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 点击进入该用户首页
		Intent intent = new Intent(this, PersonWebActivity.class);

		// Positions index attentionList directly, with no header offset; a row with a null uid
		// ignores the tap.
		String item_uid = attentionList.get(position).getUid();

		if (item_uid != null) {
			intent.putExtra("uid", item_uid);
			// Static flag on PersonWebActivity, set true before every start from this list.
			PersonWebActivity.tradeMode = true;
			startActivity(intent);
			overridePendingTransition(R.anim.roll_left, R.anim.roll);
		}

	}
}
