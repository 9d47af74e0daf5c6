/*
 * Lets the user send an invitation in several ways: share the invite text to social services,
 * email it, text it to a phone number, or copy it to the clipboard. onCreate registers the handler
 * with AccountManager and calls loadInviteCode. The share and copy actions read the text shown in
 * inviteText. Results under code 10001 carry a contact URI; readContactPhones reads its numbers,
 * and several numbers are offered in a list dialog. Tencent authorization results arrive under
 * code 134, and a success triggers the Tencent invite share again.
 */
package com.vellerio.sns.ui.index;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.index.business.AccountManager;
import com.vellerio.sns.ui.share.QQAuthHolder;
import com.vellerio.sns.ui.share.ShareHelper;
import com.vellerio.sns.ui.share.ShareManager;
import com.vellerio.sns.ui.share.TencentOAuthHolder;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.PrefsHelper;
import com.vellerio.sns.util.ImageUtils;
import com.vellerio.sns.util.UserSession;
import com.tencent.weibo.oauthv2.OAuthV2;

import java.util.regex.Pattern;

public class InviteActivity extends Activity implements OnClickListener {

	TextView inviteText;

	LoadingDialog loadingDialog;
	LoadingDialog sendingDialog;

	private EditText emailEditText;
	EditText phoneEditText;

	/**
	 * Fetched from QQAuthHolder in onCreate and used only when a code 134 result arrives.
	 */
	private com.tencent.tauth.d tencentListener;

	/**
	 * Equal to the 10001 case in onActivityResult. Inside that method, the parameter of the same
	 * name shadows this field.
	 */
	private final int requestCode = 10001;

	private Handler handler = new InviteHandler(this);

	/**
	 * Shares the invitation title and content with an empty image argument and the invite text in
	 * the link position. It is also re-run when Tencent authorization succeeds under code 134.
	 */
	private void shareInvite() {
		ShareHelper.getInstance().init(this, handler);
		ShareHelper.getInstance().shareToTencent(
				PrefsHelper.getContext().getResources()
						.getString(R.string.invitation_title),
				PrefsHelper.getContext().getResources()
						.getString(R.string.invitation_content),
				"",
				inviteText.getText().toString());
	}

	/** Returns the phone numbers of the picked contact, or null if none could be read. */
	private static String[] readContactPhones(Context context, Uri uri) {
		// Stays null unless at least one contact row is read, and null is what the caller reports
		// as no number.
		String[] phones = null;
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = null;
		// If the query itself throws, null is returned at once.
		try {
			cursor = resolver.query(uri, null, null, null, null);
		} catch (Exception e) {
			return phones;
		}

		try {
			// For each contact row, phones is replaced by that contact's numbers. With several
			// rows, only the last contact's numbers are returned.
			while (cursor.moveToNext()) {
				String name = cursor.getString(cursor
						.getColumnIndex(PhoneLookup.DISPLAY_NAME));
				String contactId = cursor.getString(cursor
						.getColumnIndex(PhoneLookup._ID));
				Log.d("contacts", name + "--" + contactId);
				Cursor phonesCursor = resolver.query(Phone.CONTENT_URI, null,
						Phone.CONTACT_ID + "=?", new String[] { contactId }, null);

				// The array is sized from the phone cursor's count, so the loop fills it exactly.
				// A contact with no numbers yields an empty array, which the caller treats like
				// null.
				phones = new String[phonesCursor.getCount()];
				int i = 0;
				while (phonesCursor.moveToNext()) {
					phones[i++] = phonesCursor.getString(phonesCursor
							.getColumnIndex(Phone.NUMBER));
				}
				phonesCursor.close();
			}
			cursor.close();
			return phones;
		} catch (Exception e) {
			return phones;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 134: {
			// Tencent Weibo authorization returned an OAuth token
			if (resultCode == 2) {
				TencentOAuthHolder.getInstance().setOAuth(
						(OAuthV2) data.getExtras().getSerializable("oauth"));
				shareInvite();
			}
			// Only results under code 134 are passed to tencentListener in this activity.
			tencentListener.a(requestCode, resultCode, data);
		}
			break;
		case 10001:
			// A result with no Intent is ignored, whatever its result code.
			if (data != null) {
				String[] phones = readContactPhones(this, data.getData());
				// Both null and zero-length results show the same toast and leave the phone field
				// unchanged.
				if (phones == null || phones.length == 0) {
					ImageUtils.showToast("号码为空，请重新选择");
				} else {
					// A single number fills the field directly. Two or more numbers are listed in
					// a dialog, and InviteItemListener receives the numbers and the dialog to
					// handle the choice.
					if (phones.length == 1) {
						phoneEditText.setText(phones[0]);
					} else {
						ListView listView = new ListView(this);
						listView.setCacheColorHint(0);
						listView.setAdapter(new ArrayAdapter<String>(this,
								android.R.layout.simple_list_item_1,
								android.R.id.text1, phones));
						AlertDialog dialog = new AlertDialog.Builder(this)
								.setView(listView).show();
						listView.setOnItemClickListener(new InviteItemListener(
								this, phones, dialog));
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.back_button: {
			finish();
			overridePendingTransition(0, R.anim.slide_out_right);
			break;
		}
		case R.id.weixin_button: {
			ShareHelper.getInstance().init(this, handler);
			ShareHelper.getInstance().shareToWeibo(
					PrefsHelper.getContext().getResources()
							.getString(R.string.invitation_title),
					PrefsHelper.getContext().getResources()
							.getString(R.string.invitation_content),
					"",
					inviteText.getText().toString());
			break;
		}
		case R.id.qzone_button: {
			ShareHelper.getInstance().init(this, handler);
			ShareHelper.getInstance().shareToQzone(
					PrefsHelper.getContext().getResources()
							.getString(R.string.invitation_title),
					PrefsHelper.getContext().getResources()
							.getString(R.string.invitation_content),
					"",
					inviteText.getText().toString());
			break;
		}
		case R.id.timeline_button: {
			ShareHelper.getInstance().init(this, handler);
			ShareHelper.getInstance().shareToRenren(
					PrefsHelper.getContext().getResources()
							.getString(R.string.invitation_title),
					PrefsHelper.getContext().getResources()
							.getString(R.string.invitation_content),
					"",
					inviteText.getText().toString());
			break;
		}
		case R.id.qweibo_button: {
			shareInvite();
			break;
		}
		case R.id.sms_button: {
			ShareManager.getInstance().setActivity(this);
			ShareManager.getInstance().showShareDialog(
					PrefsHelper.getContext().getResources()
							.getString(R.string.invitation_title),
					PrefsHelper.getContext().getResources()
							.getString(R.string.invitation_content),
					"",
					inviteText.getText().toString());
			break;
		}
		case R.id.send_email_button: {
			// After trimming, the text is never null. An empty string gets its own message first,
			// even though the pattern would also reject it.
			String email = emailEditText.getText().toString().trim();
			boolean valid = Pattern
					.compile("^([a-zA-Z0-9_\\.-])+@(([a-zA-Z0-9-])+\\.)+([a-zA-Z0-9]{2,4})+$")
					.matcher(email).matches();

			if (email == null || "".equals(email)) {
				emailEditText.setError(getString(R.string.email_error_empty));
				return;
			}

			if (!valid) {
				emailEditText
						.setError(getString(R.string.email_error_invalid));
				return;
			}

			// The handler is registered before inviteByMail, so the mail result is delivered to
			// this activity.
			AccountManager.getInstance().setHandler(handler);
			AccountManager.getInstance().inviteByMail(email);
			break;
		}
		case R.id.send_sms_button: {
			String phoneNumber = phoneEditText.getText().toString().trim();
			// Only the length is checked. For example, "12345" is rejected, and any trimmed text
			// of 11 or more characters passes.
			if (phoneNumber == null || phoneNumber.length() < 11) {
				phoneEditText.setError("短信号码有误");
				return;
			}
			// The sender's email comes from the logged-in user, so UserSession must hold a user
			// here.
			String email = UserSession.getInstance().getUser().getEmail();
			AccountManager.getInstance().setHandler(handler);
			AccountManager.getInstance().sendInviteSms(phoneNumber,
					email);
			break;
		}
		case R.id.copy_button: {
			// Copies the invite text as shown and confirms with a short toast.
			ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setText(inviteText.getText().toString());

			Toast.makeText(this,
					getResources().getString(R.string.copy_success),
					Toast.LENGTH_SHORT).show();
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite);

		inviteText = (TextView) findViewById(R.id.invite_contet);
		emailEditText = (EditText) findViewById(R.id.email);
		phoneEditText = (EditText) findViewById(R.id.phone);

		// Long-pressing the phone field is handled by PhoneLongClickListener.
		phoneEditText.setOnLongClickListener(new PhoneLongClickListener(this));

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setMessage(getString(R.string.app_registering_email));
		loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		tencentListener = QQAuthHolder.getInstance().getTencentAuth();
		sendingDialog = new LoadingDialog(this);
		sendingDialog.setMessage(getString(R.string.sending_data));
		sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// The handler is set before loadInviteCode so its result reaches this activity.
		AccountManager.getInstance().setHandler(handler);
		AccountManager.getInstance().loadInviteCode();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only loadingDialog is dismissed on destroy.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the slide-out animation and consumes the key. Other keys use the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0, R.anim.slide_out_right);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
