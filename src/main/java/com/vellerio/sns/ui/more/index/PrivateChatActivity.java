/*
 * Runs a private chat screen as a list: it shows the conversation, sends replies and offers an
 * emoji grid that inserts smileys at the cursor. The public static chatMode picks the case. Mode
 * 76 titles the screen from the cached system message and starts ChatRefreshTask on its own
 * thread. Mode 77 titles it from WebManager's personal page and starts no refresh. Every request
 * goes through the PrivateMessageManager singleton after this screen's PrivateChatHandler is set
 * on it.
 */
package com.vellerio.sns.ui.more.index;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.ChatMess;
import com.vellerio.sns.ui.business.UserManager;
import com.vellerio.sns.ui.cache.SysPrivateCache;
import com.vellerio.sns.ui.index.business.ImageGridAdapter;
import com.vellerio.sns.ui.index.business.WebManager;
import com.vellerio.sns.ui.more.business.PrivateMessageManager;
import com.vellerio.sns.ui.more.index.support.ChatAdapter;
import com.vellerio.sns.util.LoadingDialog;
import com.vellerio.sns.util.SmileyParser;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PrivateChatActivity extends ListActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
	LoadingDialog progressDialog;
	EditText inputEdit;
	private TextView titleText;
	/**
	 * Trimmed text of the last send, read back by showSentMessage to build the local echo.
	 */
	String inputText;
	ChatAdapter messageAdapter;
	/**
	 * Server messages in display order, rebuilt by showMessages.
	 */
	List<ChatMess> messages;
	/**
	 * Messages echoed locally after sending. showSentMessage shows this list in place of messages.
	 */
	List<ChatMess> pendingMessages;
	/**
	 * Set true on create and false when leaving by either back path or on destroy.
	 */
	boolean active;
	public static int chatMode = 76; // 进入私信界面时的操作模式

	Handler handler = new PrivateChatHandler(this);
	private ImageView emojiButton;
	private GridView emojiGrid;
	private ImageGridAdapter emojiAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_private_chat);

		titleText = (TextView) findViewById(R.id.title_name);

		inputEdit = (EditText) findViewById(R.id.privatechat_et_sendmessage);
		messageAdapter = new ChatAdapter(this);
		// Both the adapter and the manager's cached messages are cleared so an earlier chat is not
		// shown.
		messageAdapter.clearChats();
		PrivateMessageManager.getInstance().clearChatMessages();
		getListView().setAdapter(messageAdapter);
		progressDialog = new LoadingDialog(this);
		progressDialog.setMessage(getString(R.string.please_wait));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		pendingMessages = new ArrayList<ChatMess>();
		active = true;
		emojiAdapter = new ImageGridAdapter();
		emojiButton = (ImageView) findViewById(R.id.privatechat_iv_emoji_button);
		emojiGrid = (GridView) findViewById(R.id.privatechat_gv_emoji_gridview);
		emojiGrid.setAdapter(emojiAdapter);
		emojiGrid.setOnItemClickListener(this);
		inputEdit.setOnClickListener(this);

		// from_uid is read from the cached system message in both modes, so that cache must hold a
		// message even for mode 77.
		String user_id = UserManager.getInstance().getUser().getUid();
		String from_uid = SysPrivateCache.getInstance().getSysPrivate().getFrom_uid();
		switch (chatMode) {
		case 76: // 私信
			String msg_type = SysPrivateCache.getInstance().getSysPrivate().getType();
			// Type "1" is a user message. The title shows the other side: the recipient when the
			// current user sent it, otherwise the sender. Any other type is titled admin.
			if ("1".equals(msg_type)) {
				if (user_id.equals(from_uid)) {
					titleText.setText(SysPrivateCache.getInstance().getSysPrivate().getTo_uname());
				} else {
					titleText.setText(SysPrivateCache.getInstance().getSysPrivate().getFrom_uname());
				}
			} else {
				titleText.setText(getResources().getString(R.string.admin));
			}
			new Thread(new ChatRefreshTask(this)).start();
			break;
		case 77:// 回复该用户的私信
			titleText.setText(WebManager.getInstance().getPersonalWeb().getUname());
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops ChatRefreshTask and resets the last id, as leaving by back does.
		active = false;
		PrivateMessageManager.getInstance().resetLastMessageId();
		if (progressDialog != null) progressDialog.dismiss();
	}

	/**
	 * Asks for messages after the stored last message id, registering this screen's handler first.
	 */
	static void requestNewMessages(PrivateChatActivity activity, String time) {
		String lastId = PrivateMessageManager.getInstance().getLastMessageId();
		PrivateMessageManager.getInstance().setUiHandler(activity.handler);
		PrivateMessageManager.getInstance().fetchPrivateChat(lastId, "");
	}

	/**
	 * The manager's list is reversed for display: with [c, b, a] stored, the screen shows a, b, c.
	 * It then scrolls to the last row.
	 */
	static void showMessages(PrivateChatActivity activity) {
		List<ChatMess> list = PrivateMessageManager.getInstance().getChatMessages();
		activity.messages = new ArrayList<ChatMess>();
		// 按倒序加入列表
		for (int i = 0; i < list.size(); i++) {
			ChatMess mess = list.get(list.size() - 1 - i);
			activity.messages.add(mess);
		}
		activity.messageAdapter.setChats(activity.messages);
		activity.getListView().setSelection(activity.messageAdapter.getCount());
	}

	static void clearInput(PrivateChatActivity activity) {
		activity.inputEdit.setText("");
	}

	/**
	 * Echoes the sent text locally with the current user id and the time formatted as yyyy-MM-dd
	 * HH:mm:ss. The adapter is switched to pendingMessages, which holds only messages added here.
	 */
	static void showSentMessage(PrivateChatActivity activity) {
		activity.inputEdit.setText("");
		ChatMess mess = new ChatMess();
		mess.setContent(activity.inputText);
		mess.setFrom_uid(UserManager.getInstance().getUser().getUid());
		mess.setCtime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Timestamp(System.currentTimeMillis())));
		activity.pendingMessages.add(mess);
		activity.messageAdapter.setChats(activity.pendingMessages);
		activity.getListView().setSelection(activity.messageAdapter.getCount());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			active = false;
			PrivateMessageManager.getInstance().resetLastMessageId();
			finish();
			overridePendingTransition(0, R.anim.choose_none);
			break;
		case R.id.privatechat_btn_send_msg:
			// Sending closes an open emoji grid first and resets its icon.
			if (emojiGrid.getVisibility() == View.VISIBLE) {
				emojiGrid.setVisibility(View.GONE);
				emojiButton.setImageResource(R.drawable.send_emoji_normal);
			}
			inputText = inputEdit.getText().toString().trim();
			// An empty or all-space input sends nothing.
			if (inputText != null && !"".equals(inputText)) {
				switch (chatMode) {
				case 76:
					PrivateMessageManager.getInstance().setUiHandler(handler);
					PrivateMessageManager.getInstance().replyPrivateChat(inputText);
					break;
				case 77: // 回复该用户的私信
					PrivateMessageManager.getInstance().setUiHandler(handler);
					String uid = WebManager.getInstance().getPersonalWeb().getUid();
					// Mode 77 replies to the user from WebManager's personal page rather than to
					// the open conversation.
					PrivateMessageManager.getInstance().replyToSysPrivate(uid, "", inputText);
					break;
				}
			}
			break;
		case R.id.privatechat_iv_emoji_button:
			// The icon is chosen from the state before the toggle: hover when opening, normal when
			// closing.
			if (emojiGrid.getVisibility() == View.VISIBLE) {
				emojiButton.setImageResource(R.drawable.send_emoji_normal);
			} else {
				emojiButton.setImageResource(R.drawable.send_emoji_hover);
			}
			emojiGrid.setVisibility(emojiGrid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			// Opening the grid hides the soft keyboard, using the focused view's window token.
			if (emojiGrid.getVisibility() == View.VISIBLE) {
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			break;
		case R.id.privatechat_et_sendmessage:
			if (emojiGrid.getVisibility() == View.VISIBLE) {
				emojiGrid.setVisibility(View.GONE);
				emojiButton.setImageResource(R.drawable.send_emoji_normal);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Editable content = inputEdit.getEditableText();
		// The smiley span for the grid position is inserted at the start of the current selection.
		int cursor = inputEdit.getSelectionStart();
		content.insert(cursor, SmileyParser.getInstance().getSmileySpan(position));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key leaves the same way as btn_back: it clears active, resets the last id,
			// then finishes with the exit animation.
			active = false;
			PrivateMessageManager.getInstance().resetLastMessageId();
			finish();
			overridePendingTransition(0, R.anim.choose_none);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
