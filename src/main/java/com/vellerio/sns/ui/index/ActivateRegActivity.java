/*
 * Runs the phone activation step of registration: the user enters an 11-digit number and asks
 * RegisterManager to send an SMS code, then types the code back. On a match it asks
 * RegisterManager to link the phone to the email passed in by the caller. Each request goes
 * through the shared RegisterManager singleton, which is re-initialised with this activity and its
 * handler just before the call so the reply reaches this screen. handleActivateResult reads the
 * stored outcome and, on success, finishes and returns the email and password the activity was
 * started with.
 */
package com.vellerio.sns.ui.index;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.util.ImageUtils;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.ui.index.business.RegisterManager;

public class ActivateRegActivity extends Activity implements View.OnClickListener {

	LoadingDialog progressDialog;

	Handler handler;

	private LinearLayout stepOneLayout;
	private LinearLayout stepTwoLayout;

	private EditText phoneEdit;
	private EditText codeEdit;

	private String phone;

	Button sendCodeButton;
	TextView waitText;
	/**
	 * Static, so one flag is shared by every instance; each send-code tap sets it true before
	 * starting the countdown thread, and stopSending clears it.
	 */
	static boolean sending = true;
	String verifyCode;
	private Button submitButton;

	private String email;

	private String password;

	public ActivateRegActivity() {
		handler = new ActivateRegHandler(this);
	}

	static void stopSending() {
		sending = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_layout);

		Intent intent = getIntent();
		email = intent.getStringExtra("userEmail");
		password = intent.getStringExtra("userPas");

		progressDialog = new LoadingDialog(this);
		progressDialog.setMessage(getString(R.string.loading_data));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		stepOneLayout = (LinearLayout) findViewById(R.id.ac_step_one);
		stepTwoLayout = (LinearLayout) findViewById(R.id.ac_step_two);

		phoneEdit = (EditText) findViewById(R.id.ac_reg_num);
		codeEdit = (EditText) findViewById(R.id.ac_reg_code);

		sendCodeButton = (Button) findViewById(R.id.ac_reg_send_code);
		waitText = (TextView) findViewById(R.id.ac_reg_reget_code_text);
		submitButton = (Button) findViewById(R.id.ac_reg_btn);

		// Only step two is shown; nothing in this class makes step one visible again.
		stepOneLayout.setVisibility(View.GONE);
		stepTwoLayout.setVisibility(View.VISIBLE);

		sendCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_btn: {
			finish();
			overridePendingTransition(0, R.anim.roll_down);
		}
			break;
		case R.id.ac_reg_send_code: {
			String number = phoneEdit.getText().toString().trim();
			// Only the length is checked: any trimmed text of exactly 11 characters passes, so
			// "12345678901" is sent while a 10-character entry gets the error.
			if (number == null || number.trim().length() != 11) {
				phoneEdit.setError("请输入11位手机号");
			} else {
				sending = true;
				sendCodeButton.setClickable(false);
				waitText.setVisibility(View.VISIBLE);
				// 倒计时
				new Thread(new ActivateCountdown(this)).start();

				// Remembered for the later activateMobile call, so editing the field after sending
				// does not change which number is activated.
				phone = number;

				RegisterManager.getInstance().init(this, handler);
				RegisterManager.getInstance().requestSmsCode(number);

			}

		}
			break;
		case R.id.ac_reg_btn: {
			String veriCode = codeEdit.getText().toString();
			// Submit goes ahead only when verifyCode already holds a value and the trimmed input
			// equals it exactly; while verifyCode is null every submit shows the error.
			if (verifyCode == null || !veriCode.trim().equals(verifyCode)) {
				codeEdit.setError("验证码有误");
			} else {
				RegisterManager.getInstance().init(this, handler);
				RegisterManager.getInstance().activateMobile(phone, email);
			}
		}
			break;
		default:
			break;
		}

	}

	protected final void handleActivateResult() {

		ResultReturn result = RegisterManager.getInstance().getActivateResult();

		if ("Success".equals(result.getResult())) {

			Intent data = new Intent();
			data.putExtra("userEmail", email);
			data.putExtra("userPas", password);

			this.setResult(RESULT_OK, data);
			finish();
			overridePendingTransition(0, R.anim.roll_down);
		} else {
			ImageUtils.showToast(result.getAlert());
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
}
