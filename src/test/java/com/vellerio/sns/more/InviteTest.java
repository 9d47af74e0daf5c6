/*
 * Drives the invite screen opened from More. A fake contacts provider is registered first, so the
 * contact picker's results resolve to known names and numbers. The test checks the invite code,
 * the email validation and send, and the SMS validation and send, with numbers picked for contacts
 * that have one, two or no numbers, then checks copying to the clipboard. Each send is checked
 * against the last record in MoreMethods.INVITES.
 */
package com.vellerio.sns.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.ClipboardManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.ui.index.InviteActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MoreMethods;

/** More → 邀请好友: the invite code, email and SMS invites, picking a contact's number, copying. */
public class InviteTest extends MoreTestBase {

	/** The phone's contacts: 1 has one number, 2 has two, 3 none. */
	public static class Contacts extends ContentProvider {
		/**
		 * Indexed by contact id; index 0 is an unused empty entry so that ids 1 to 3 map directly.
		 */
		private static final String[][] NUMBERS = { {}, { "13911112222" }, { "13933334444", "13955556666" }, {} };

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// Phone queries carry the contact id in args[0]; an id that is not a number, or is
			// above 3, throws here.
			if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
				MatrixCursor phones = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
				for (String number : NUMBERS[Integer.parseInt(args[0])]) {
					phones.addRow(new Object[] { number });
				}
				return phones;
			}
			// Any other URI gets one row whose name is "联系人" followed by the URI's last segment,
			// with that segment as the _ID.
			MatrixCursor contact = new MatrixCursor(new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID });
			contact.addRow(new Object[] { "联系人" + uri.getLastPathSegment(), uri.getLastPathSegment() });
			return contact;
		}

		@Override
		public boolean onCreate() {
			// Returning true reports the provider as loaded.
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static Map<String, String> lastInvite() {
		// Reads the most recent invite; this fails if nothing has been recorded yet.
		return MoreMethods.INVITES.get(MoreMethods.INVITES.size() - 1);
	}

	/** Long-presses the phone field and picks this contact in the contact picker. */
	private static void pick(InviteActivity invite, EditText phone, int contact) {
		phone.performLongClick();
		ShadowActivity.IntentForResult picker = shadowOf(invite).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.intent.getData());
		// The result is the contacts URI with the contact id appended, which the screen then
		// queries through Contacts.
		shadowOf(invite).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contact))));
	}

	@Test
	public void inviteShowsTheCodeSendsByEmailAndSmsPicksContactsAndCopies() {
		// The provider has to be registered before the screen opens, so its contact queries reach
		// Contacts.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		InviteActivity invite = openFromMore(R.id.more_invite_button, InviteActivity.class, "王掌柜", "123456").get();
		TextView code = invite.findViewById(R.id.invite_contet);
		// The invite code loads asynchronously.
		idleUntil(() -> code.getText().length() > 0);
		assertEquals("http://www.social-app.example/reg?invite=VL07919", code.getText().toString());

		// Email: empty, then malformed, show the field's error; a good address is sent.
		EditText email = invite.findViewById(R.id.email);
		int sent = MoreMethods.INVITES.size();
		invite.findViewById(R.id.send_email_button).performClick();
		assertEquals(invite.getString(R.string.email_error_empty), email.getError().toString());
		email.setText("friend@example");
		// The second address fails validation with the invalid message; the third one passes.
		invite.findViewById(R.id.send_email_button).performClick();
		assertEquals(invite.getString(R.string.email_error_invalid), email.getError().toString());
		email.setText("friend@example.com");
		invite.findViewById(R.id.send_email_button).performClick();
		idleUntil(() -> "邀请邮件已发送".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(sent + 1, MoreMethods.INVITES.size());
		// Type, recipient and uid are joined into one string to check the whole record at once.
		assertEquals("email friend@example.com 1", lastInvite().get("type") + " " + lastInvite().get("to") + " " + lastInvite().get("uid"));

		// SMS: under 11 digits shows the error; a number picked from the contacts is sent.
		EditText phone = invite.findViewById(R.id.phone);
		// Ten digits, one short of the 11 needed, give the number error.
		phone.setText("1391111222");
		invite.findViewById(R.id.send_sms_button).performClick();
		assertEquals("短信号码有误", phone.getError().toString());
		// Contact 1 has one number, which fills the field with no dialog.
		pick(invite, phone, 1);
		assertEquals("13911112222", phone.getText().toString());
		invite.findViewById(R.id.send_sms_button).performClick();
		idleUntil(() -> "邀请短信已发送".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("sms 13911112222 1", lastInvite().get("type") + " " + lastInvite().get("to") + " " + lastInvite().get("uid"));

		// A contact with two numbers offers them; one with none says so.
		pick(invite, phone, 2);
		ListView numbers = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		// Contact 2's two numbers are offered in a dialog list; position 1 picks the second
		// number.
		numbers.performItemClick(null, 1, 1);
		assertEquals("13955556666", phone.getText().toString());
		pick(invite, phone, 3);
		// Contact 3 has no numbers, so only a toast is shown.
		assertEquals("号码为空，请重新选择", ShadowToast.getTextOfLatestToast());

		// Copy puts the invite on the clipboard.
		invite.findViewById(R.id.copy_button).performClick();
		// The clipboard must hold exactly the code shown on the screen.
		assertEquals(code.getText().toString(), ((ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		assertEquals(invite.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
	}
}
