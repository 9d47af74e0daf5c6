/*
 * Shows the current user name from UserManager in an edit box. When the edit button is pressed, it
 * sends the trimmed new name through the LabelBusiness singleton, first setting this screen's
 * ChangeNameHandler so replies come here. The progress dialog is built in onCreate and dismissed
 * on destroy.
 */
package com.vellerio.sns.ui.more.index;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.business.UserManager;
import com.vellerio.sns.ui.more.business.LabelBusiness;
import com.vellerio.sns.util.LoadingDialog;

public class ChangeNameActivity extends Activity implements View.OnClickListener{
	EditText nameInput;
	LoadingDialog progressDialog;
	private Handler handler = new ChangeNameHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changename);
		nameInput =(EditText) findViewById(R.id.changename_editview);
		nameInput.setText(UserManager.getInstance().getUser().getUname());
		progressDialog = new LoadingDialog(this);
		progressDialog.setMessage(getString(R.string.please_wait));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_back:
			finish();
			overridePendingTransition(0, R.anim.choose_none);
			break;
		case R.id.btn_edit://upload name
			String nname=nameInput.getText().toString().trim();
			// A blank or all-space name sends nothing and shows no message.
			if(nname.length()==0){
				
			}else{
				// setHandler comes first because the singleton is shared with the label and phone
				// screens, and each of them installs its own handler.
				LabelBusiness.getInstance().setHandler(handler);
				LabelBusiness.getInstance().updateName(nname);
			}
		}
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here avoids leaking a dialog that is still showing when the activity is
		// destroyed.
		if (progressDialog != null) progressDialog.dismiss();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			overridePendingTransition(0, R.anim.choose_none);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
