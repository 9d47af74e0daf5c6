/*
 * Lets the user manage their labels on two grids. The upper grid shows the labels from
 * LabelBusiness.getLabels, and a long press followed by confirmation removes one. The lower grid
 * lists labels the user can tick and add. Each request goes through the shared LabelBusiness
 * singleton after this screen's ChangeLableHandler is handed to it, and that handler updates the
 * lists, adapters and progress dialog from the reply messages.
 */
package com.vellerio.sns.ui.more.index;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.LableModel;
import com.vellerio.sns.ui.more.business.LabelBusiness;
import com.vellerio.sns.ui.more.index.support.LabelListAdapter;
import com.vellerio.sns.ui.more.index.support.LabelTextAdapter;
import com.vellerio.sns.util.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ChangeLableActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private GridView userGrid;
	private GridView allGrid;
	LabelTextAdapter userLableAdapter;
	private LabelListAdapter allLableAdapter;
	List<LableModel> userLables;
	private List<LableModel> selectableLables = new ArrayList<LableModel>();
	List<LableModel> selectedLables;
	LoadingDialog progressDialog;
	/**
	 * Index into userLables set by LableDeleteListener just before deleteTag. ChangeLableHandler
	 * removes that index on message 107, so it must still point at the long-pressed row.
	 */
	int pendingRemovePosition;

	/**
	 * Shared with LableDeleteListener, which gives it to LabelBusiness before a delete.
	 */
	Handler handler = new ChangeLableHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changelable);

		userLableAdapter = new LabelTextAdapter();
		userLables = LabelBusiness.getInstance().getLabels();
		userLableAdapter.setLabels(userLables);
		userGrid = (GridView) this.findViewById(R.id.change_lable_usedGridview);
		userGrid.setAdapter(userLableAdapter);
		userGrid.setOnItemLongClickListener(this);

		allLableAdapter = new LabelListAdapter();
		allGrid = (GridView) this.findViewById(R.id.change_lable_allGridView);
		allGrid.setAdapter(allLableAdapter);

		progressDialog = new LoadingDialog(this);
		progressDialog.setMessage(getString(R.string.please_wait));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// The singleton's handler is also replaced by the name and phone screens, so it is set
		// again right before every request to route replies here.
		LabelBusiness.getInstance().setHandler(handler);
		LabelBusiness.getInstance().fetchUserLabels();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (progressDialog != null) progressDialog.dismiss();
	}

	/**
	 * Runs on message 105 and again after labels are added. It replaces selectableLables with
	 * LabelBusiness.getUserLabels and shows that list in the lower grid.
	 */
	protected final void loadLables() {
		selectableLables = LabelBusiness.getInstance().getUserLabels();
		allLableAdapter.setLabels(selectableLables);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			overridePendingTransition(0, R.anim.choose_none);
			break;
		case R.id.btn_refresh:
			// Refresh gridview…
			LabelBusiness.getInstance().setHandler(handler);
			LabelBusiness.getInstance().fetchUserLabels();
			break;
		case R.id.btn_edit:// Add user lables
			selectedLables = new ArrayList<LableModel>();
			// Builds a comma list with a trailing comma: ticked labels a and b give "a,b,".
			String tags = "";
			for (LableModel lm : selectableLables) {
				if (lm.isSelect()) {
					selectedLables.add(lm);
					tags += lm.getTag_name() + ",";
				}
			}
			// With nothing ticked the method returns quietly, with no request and no message.
			if(selectedLables.size()==0){
				return;
			}
			// With 8 labels already held, ticking 2 gives 10 and is sent, while ticking 3 gives 11
			// and only shows the toast.
			if ((userLables.size() + selectedLables.size()) > 10) {
				// Validate user lables
				Toast.makeText(this, getResources().getString(R.string.msg_too_many_labels), Toast.LENGTH_SHORT).show();
			} else {
				LabelBusiness.getInstance().setHandler(handler);
				LabelBusiness.getInstance().addByName(tags);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Might not need it.
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.msg_confirm_lable_delete)).setTitle(getString(R.string.title_confirm_lable_delete))
				.setPositiveButton(R.string.btn_0k, new LableDeleteListener(this, position)).setNegativeButton(R.string.btn_cancel, null);
		builder.create().show();
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key leaves the same way as btn_back, with the same exit animation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			overridePendingTransition(0, R.anim.choose_none);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
