/*
 * Collects a user name, email and password, checks them, and sends a plain or a third-party
 * registration through the RegisterManager singleton. The third-party variant is used when the
 * launching intent carries a non-empty userName; for renren and qzone the form is also filled and
 * submitted at once. Each request first re-initialises RegisterManager with this activity and
 * resultHandler, and the outcomes are read in onSubmitResult and onRegisterResult. After a
 * successful registration the user requests an SMS code for an 11-character phone, enters it, and
 * activates the phone against the email submitted earlier.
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
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.model.ResultReturn;
import com.vellerio.sns.ui.index.business.RegisterManager;
import com.vellerio.sns.util.LoadingDialog;

import java.util.regex.Pattern;

public class RegisterActivity extends Activity implements View.OnClickListener{
	LoadingDialog loadingDialog;
	private EditText nameInput;
	private EditText emailInput;
	private EditText passwordInput;
	private TextView titleView;
    public Button submitButton;
	private boolean isThirdPartyLogin = false;
	private Button verifyButton;
	LinearLayout formLayout,successLayout;
	private EditText phoneInput, codeInput;
	Button sendCodeButton;
	TextView countdownView;
	/**
	 * Static, so one flag is shared by every instance; onClick sets it true before starting
	 * RegisterCountdownTask and onDestroy sets it false.
	 */
	static boolean countdownRunning = true;
	/**
	 * Saved by submitRegister before the request goes out, and later passed to activateMobile
	 * together with pendingPhone.
	 */
	private String pendingEmail;
	private String pendingPhone;
	/**
	 * Compared with the typed code on verify; while it is null every verify attempt is rejected.
	 */
	String verifyCode;
	
	private String typeUid;
	private String loginType;
	private String oauthToken;
	private String oauthTokenSecret;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_register);

		nameInput = (EditText) this.findViewById(R.id.register_nameEdit);
		emailInput = (EditText) this.findViewById(R.id.register_emailEdit);
		passwordInput = (EditText) this.findViewById(R.id.register_passwdEdit);
		titleView = (TextView) this.findViewById(R.id.all_moduleTxt);
		submitButton = (Button) this.findViewById(R.id.all_rightTxt);
		formLayout = (LinearLayout) this.findViewById(R.id.register_editLay);
		
		successLayout = (LinearLayout) this.findViewById(R.id.register_successLay);
		phoneInput = (EditText) this.findViewById(R.id.register_phoneEdit);
		codeInput = (EditText) this.findViewById(R.id.register_codeEdit);
		sendCodeButton = (Button) this.findViewById(R.id.register_sendcodeBtn);
		countdownView = (TextView) this.findViewById(R.id.register_countdownTxt);
		verifyButton = (Button) this.findViewById(R.id.register_verifyBtn);
		
		submitButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		verifyButton.setOnClickListener(this);
		
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.all_requesting));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		
		// A non-empty userName is the only switch into third-party mode; the oauth extras are just
		// passed through to registerThird.
		String userNameInUserInformatrion = getIntent().getStringExtra("userName");  //获取账户信息中的用户名。
		typeUid = getIntent().getStringExtra("type_uid");                                 //根据第三方登录信息，获取type_uid
		loginType = getIntent().getStringExtra("type");
		oauthToken = getIntent().getStringExtra("oauth_token");
		oauthTokenSecret = getIntent().getStringExtra("oauth_token_secret");
		
		
		if (userNameInUserInformatrion == null || userNameInUserInformatrion.length() == 0) {
			isThirdPartyLogin = false;
		} else {
			isThirdPartyLogin = true;
			titleView.setText(getResources().getString(R.string.user_information));
			nameInput.setText(userNameInUserInformatrion);
			emailInput.setHint(getResources().getString(R.string.email_hint));
			passwordInput.setHint(getResources().getString(R.string.phone_hint));
			submitButton.setText(getResources().getString(R.string.next));
			
			// For renren and qzone the email is built from typeUid plus a suffix resource and the
			// second field gets a default phone resource, so the form is submitted straight from
			// onCreate without user input.
			if ("renren".equals(loginType)) {
				emailInput.setText(typeUid + getResources().getString(R.string.email_hint_suffix));
				passwordInput.setText(getResources().getString(R.string.default_phone));
				submitRegister();
			}
			if ("qzone".equals(loginType)) {
				emailInput.setText(typeUid + getResources().getString(R.string.email_hint_suffix));
				passwordInput.setText(getResources().getString(R.string.default_phone));
				submitRegister();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static countdown flag is set false once this screen is destroyed.
		countdownRunning = false;
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			// Passing 0 as the enter animation leaves the screen underneath unanimated while this
			// one slides out; returning true consumes the key.
			this.overridePendingTransition(0, R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_backTxt:
			this.finish();
			this.overridePendingTransition(0, R.anim.push_right_out);
			break;
			
		case R.id.all_rightTxt:
			submitRegister();
			break;
			
		case R.id.register_sendcodeBtn:
			String phoneStr = phoneInput.getText().toString().trim();
			// Only the length is checked: exactly 11 characters after trimming, so a 10-character
			// entry shows the error and nothing is sent.
			if (phoneStr == null || phoneStr.trim().length() != 11) {
			    phoneInput.setError("请输入11位手机号");
			    return;
			}
			
			countdownRunning = true;
			// The send button stays unclickable while the countdown runs, so repeated taps cannot
			// fire several SMS requests.
			sendCodeButton.setClickable(false);
	        countdownView.setVisibility(View.VISIBLE);
			Thread countThread = new Thread(new RegisterCountdownTask(this));
			countThread.start();
			// Remembered for activateMobile, which needs the phone the code was sent to.
			pendingPhone = phoneStr;
			RegisterManager.getInstance().init(this, resultHandler);
			RegisterManager.getInstance().requestSmsCode(phoneStr);
			break;
			
		case R.id.register_verifyBtn:
			String code = codeInput.getText().toString();
			// The check is local against verifyCode, and only the typed text is trimmed.
			if (verifyCode == null || !code.trim().equals(verifyCode)) {
				codeInput.setError("验证码有误");
				return;
			}
			
			RegisterManager.getInstance().init(this, resultHandler);
			// Pairs the phone from the SMS step with the email from the registration step.
			RegisterManager.getInstance().activateMobile(pendingPhone, pendingEmail);
			break;
		}
	}
	
	private void submitRegister () {
		// Verify parameters whether they are legal
		String userName = nameInput.getText().toString().trim().replace(" ", "");
		if (userName == null || userName.equals("")) {
			nameInput.setError(getString(R.string.username_cannot_empty));
			return;
		}
		String email = emailInput.getText().toString().trim();
		Pattern pattern = Pattern.compile("^([a-zA-Z0-9_\\.-])+@(([a-zA-Z0-9-])+\\.)+([a-zA-Z0-9]{2,4})+$");
		boolean matches = pattern.matcher(email).matches();
		// The empty check comes before the pattern result, so an empty field gets the "cannot be
		// empty" message rather than the format one.
		if (email == null || "".equals(email)) {
			emailInput.setError(getString(R.string.email_cannot_empty));
			return;
		} else if (!matches) {
			emailInput.setError(getString(R.string.email_is_legal));
			return;
		}
		String password = passwordInput.getText().toString().trim();
		if (password == null || password.equals("")) {
			passwordInput.setError(getString(R.string.password_cannot_empty));
			return;
		}
		
		// Stored before the request so the later activation uses the email that was actually
		// submitted.
		pendingEmail = email;
		// Submit register request
		if (!isThirdPartyLogin) {
			RegisterManager.getInstance().init(this, resultHandler);
			RegisterManager.getInstance().register(email, userName, password);
		} else {
			RegisterManager.getInstance().init(this, resultHandler);
			RegisterManager.getInstance().registerThird(email, userName, password, typeUid, loginType, oauthToken, oauthTokenSecret);
		}
	}
	/**
	 * The field initialiser runs before onCreate, so resultHandler exists by the time any request
	 * hands it to RegisterManager.
	 */
	Handler resultHandler = new RegisterHandler(this);
	
	/**
	 * Handles the activation result. On Success the current email and password field values are
	 * put on the launching intent as userEmail and userPas and returned with RESULT_OK. Otherwise
	 * the alert text is toasted and the user stays on the code screen.
	 */
	protected final void onRegisterResult () {
		ResultReturn resultReturn = RegisterManager.getInstance().getActivateResult();
		
		if ("Success".equals(resultReturn.getResult()) ) {
			String email = emailInput.getText().toString().trim();
			String password = passwordInput.getText().toString().trim();
			Intent intent = getIntent();
			intent.putExtra("userEmail", email);
			intent.putExtra("userPas", password);
			setResult(RESULT_OK, intent);
			this.finish();
			this.overridePendingTransition(0, R.anim.push_right_out);
		} else {
			Toast.makeText(this, resultReturn.getAlert(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Handles the registration result: on Success the form is hidden and the phone verification
	 * layout shown; otherwise the alert is toasted and the form stays editable.
	 */
	final void onSubmitResult () {
		RegisterManager.getInstance();
		ResultReturn resultReturn = RegisterManager.getRegisterResult();
		
		if ("Success".equals(resultReturn.getResult())) {
			formLayout.setVisibility(View.GONE);
			successLayout.setVisibility(View.VISIBLE);
		} else {
			Toast.makeText(this, resultReturn.getAlert(), Toast.LENGTH_SHORT).show();
		}
	}
}
