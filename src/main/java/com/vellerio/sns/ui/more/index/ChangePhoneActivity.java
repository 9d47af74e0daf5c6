/*
 * Takes a new mobile number and checks its format. A valid number is sent through the
 * LabelBusiness singleton after ChangePhoneHandler is set as the reply handler. Unlike the name
 * screen, the input box starts empty.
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
import com.vellerio.sns.ui.more.business.LabelBusiness;
import com.vellerio.sns.util.LoadingDialog;

import java.util.regex.Pattern;

public class ChangePhoneActivity extends Activity implements View.OnClickListener {
	EditText phoneInput;
	LoadingDialog progressDialog;
	private Handler handler = new ChangePhoneHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changephone);
		phoneInput = (EditText) findViewById(R.id.changephone_editview);
		progressDialog = new LoadingDialog(this);
		progressDialog.setMessage(getString(R.string.please_wait));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			overridePendingTransition(0, R.anim.choose_none);
			break;
		case R.id.btn_edit:
			// upload changed phone value
			String nphone = phoneInput.getText().toString().trim();
			// Empty input does nothing, and no error is shown.
			if (nphone.length() == 0) {

			} else {
				// Accepts exactly 11 digits starting with 1. "12345678901" passes. "1234567890"
				// (10 digits) and "21234567890" fail and set an error on the box instead of
				// sending.
				Pattern phonePattern = Pattern.compile("^1\\d{10}$");
				if (!phonePattern.matcher(nphone).matches()) {
					phoneInput.setError(getResources().getString(R.string.msg_invalid_phone));
				} else {
					// The handler is set just before the request because other screens also
					// install theirs on this singleton.
					LabelBusiness.getInstance().setHandler(handler);
					LabelBusiness.getInstance().updateMobile(nphone);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing avoids leaking a dialog still showing on destroy.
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
