/*
 * Exercises the 我的消息 screen and the private chat, driving the app's activities against the
 * in-process backend. Helpers post through Backend.call as other users to create mentions and
 * threads. They then open the screen through openFromMore and wait with idleUntil until the
 * asynchronous loads fill the lists. Rows are read by asking each adapter for a fresh view at a
 * position, so every check sees what the adapter would render now. Each test destroys its activity
 * controller at the end, and the cleanup inherited from MoreTestBase removes the posts the test
 * made.
 */
package com.vellerio.sns.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vellerio.sns.R;
import com.vellerio.sns.model.ChatMess;
import com.vellerio.sns.model.SysPrivate;
import com.vellerio.sns.ui.cache.WebModelCache;
import com.vellerio.sns.ui.index.PersonWebActivity;
import com.vellerio.sns.ui.index.WebMainActivity;
import com.vellerio.sns.ui.more.SysFragmentSupport;
import com.vellerio.sns.ui.more.index.PrivateChatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** More → 我的消息: the two pages, deleting a thread, and the chat of a thread. */
public class MessagesTest extends MoreTestBase {

	/** Another user writes to this one (from another phone): the thread is new and unread for to_uid. */
	private static void receive(String from, String to, String content) {
		// Backend.call receives plain string parameters: uid is the sender, to_uid the receiver,
		// and the title is left empty.
		Map<String, String> params = new HashMap<String, String>();
		params.put("to_uid", to);
		params.put("title", "");
		params.put("content", content);
		params.put("uid", from);
		Backend.call("createMessage", params);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * Drawables loaded from the same resource share one ConstantState, so assertSame against this
	 * value tells which resource a view's background came from.
	 */
	private static Drawable.ConstantState drawable(int id) {
		return RuntimeEnvironment.getApplication().getDrawable(id).getConstantState();
	}

	/** The thread page's list once its answer has come. */
	private static ListView threads(SysFragmentSupport messages) {
		// The page's list may not be inflated yet when the wait starts, so it is null-checked
		// before its adapter is read.
		idleUntil(() -> messages.findViewById(R.id.list_common) != null
				&& ((ListView) messages.findViewById(R.id.list_common)).getAdapter().getCount() > 0);
		return messages.findViewById(R.id.list_common);
	}

	@Test
	public void messagesShowTheMentionsTheTabsAndTheThreadsReadAndUnread() {
		// A post by user 2 that mentions user 1, so the mentions page has a newest row to check.
		Map<String, String> post = new HashMap<String, String>();
		post.put("uid", "2");
		post.put("content", "@王掌柜 明天店里见");
		post.put("from", "2");
		Backend.call("updateWeibo", post);
		// Creates the thread that should sort first and show as unread.
		receive("2", "1", "在吗？");
		ActivityController<SysFragmentSupport> controller = openFromMore(R.id.more_sys, SysFragmentSupport.class, "王掌柜", "123456");
		SysFragmentSupport messages = controller.get();
		ListView list = threads(messages);

		// Page 1: the posts that mention the user, newest first; a tap opens the post.
		ListView mentions = messages.findViewById(R.id.sysAtMe_list);
		idleUntil(() -> mentions.getAdapter().getCount() > 1);
		View mention = mentions.getAdapter().getView(0, null, mentions);
		assertEquals("@王掌柜 明天店里见", text(mention.findViewById(R.id.tv_weibo_content)));
		// The tap is expected to store the post in WebModelCache before starting the post screen,
		// which the content check below relies on.
		mentions.performItemClick(mention, 0, 0);
		assertEquals(WebMainActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
		assertEquals("@王掌柜 明天店里见", WebModelCache.getWebModel().getContent());

		// Page 2 through its tab: the threads.
		assertEquals("@我的", text(messages.findViewById(R.id.sys_message_item_atme)));
		assertEquals("私信", text(messages.findViewById(R.id.sys_message_item_private)));
		messages.findViewById(R.id.sys_message_item_private).performClick();
		// The tab selects the second pager page, index 1.
		assertEquals(1, ((ViewPager) messages.findViewById(R.id.pager)).getCurrentItem());
		assertSame(drawable(R.drawable.sys_private_right_s),
				messages.findViewById(R.id.sys_message_item_private).getBackground().getConstantState());

		// Newest first: the thread just written to, unread; the notice shows its title and is read.
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("李小姐", text(first.findViewById(R.id.sys_private_item_text_name)));
		assertEquals("在吗？", text(first.findViewById(R.id.sys_private_item_text_content)));
		// The unread background is the normal item background; a read row uses the read
		// background.
		assertSame(drawable(R.drawable.my_message_list_normal_item_bg), first.getBackground().getConstantState());
		// The notice is expected at the last position, below the user threads.
		View notice = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		assertEquals("系统通知", text(notice.findViewById(R.id.sys_private_item_text_name)));
		assertSame(drawable(R.drawable.my_message_list_read_item_bg), notice.getBackground().getConstantState());

		// Opening the thread marks that row read.
		list.performItemClick(first, 0, 0);
		assertEquals(PrivateChatActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
		// The row is rebuilt from the adapter, so the read background shows that the adapter's
		// data changed and not just the old view.
		assertSame(drawable(R.drawable.my_message_list_read_item_bg),
				list.getAdapter().getView(0, null, list).getBackground().getConstantState());

		// Turned, the screen is rebuilt and both pages load again.
		controller.recreate();
		// After recreate, controller.get() returns a new activity; messages and list still point
		// at the destroyed one, so the checks go through the controller.
		idleUntil(() -> ((ListView) controller.get().findViewById(R.id.sysAtMe_list)).getAdapter().getCount() > 1);
		threads(controller.get());
		controller.pause().stop().destroy();
	}

	@Test
	public void aNewUserSeesTheEmptyTextOnBothPages() {
		// The name and mobile come from the clock, so repeated runs against the same backend do
		// not clash. For example, a remainder of 12345 gives "137" + 10012345, an 11-digit
		// "13710012345".
		String name = "新人" + System.nanoTime() % 100000;
		String mobile = "137" + (10000000 + System.nanoTime() % 90000000);
		Map<String, String> params = new HashMap<String, String>();
		params.put("email", name + "@example.com");
		params.put("uname", name);
		params.put("password", "123456");
		params.put("mobile", mobile);
		// Registration, the SMS code and activation run in this order before the account is used
		// to log in.
		Backend.call("doRegister", params);
		Backend.call("getSmsCode", params);
		Backend.call("activateMobile", params);
		ActivityController<SysFragmentSupport> controller = openFromMore(R.id.more_sys, SysFragmentSupport.class, name, "123456");
		SysFragmentSupport messages = controller.get();
		// The new user has no threads and no mentions, so both empty views must end up visible.
		idleUntil(() -> messages.findViewById(R.id.empty_view) != null
				&& messages.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE
				&& messages.findViewById(R.id.sys_atme_null).getVisibility() == View.VISIBLE);
		controller.pause().stop().destroy();
	}

	@Test
	public void deletingThreadsRemovesTheRowsAndTheLastShowsTheEmptyText() {
		// User 1 writes to user 2, so user 2 has at least this thread to delete.
		receive("1", "2", "删除前的一条私信");
		ActivityController<SysFragmentSupport> controller = openFromMore(R.id.more_sys, SysFragmentSupport.class, "李小姐", "123456");
		SysFragmentSupport messages = controller.get();
		ListView list = threads(messages);
		// Deletes the top row until one row remains; that last row is used for the stale-delete
		// case below.
		while (list.getAdapter().getCount() > 1) {
			// Copied into a local so the lambda below can use the count from before the delete.
			int before = list.getAdapter().getCount();
			confirmDelete(messages, list);
			idleUntil(() -> list.getAdapter().getCount() == before - 1);
			assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		}

		// The last thread, already deleted from another phone: the alert shows and the row stays.
		Map<String, String> params = new HashMap<String, String>();
		// The thread is deleted on the server as user 2 without the screen knowing, so the
		// screen's next delete of that row must fail.
		params.put("uid", "2");
		params.put("list_id", ((SysPrivate) list.getAdapter().getItem(0)).getList_id());
		Backend.call("messageDelete", params);
		confirmDelete(messages, list);
		idleUntil(() -> "私信不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, list.getAdapter().getCount());

		// Written to again, it is deleted, and the empty text shows.
		receive("1", "2", "又一条私信");
		confirmDelete(messages, list);
		// Deleting the last row swaps the list for the empty view.
		idleUntil(() -> list.getAdapter().getCount() == 0);
		assertEquals(View.VISIBLE, messages.findViewById(R.id.empty_view).getVisibility());
		assertEquals(View.GONE, list.getVisibility());
		controller.pause().stop().destroy();
	}

	/** Long-presses the first row (the press is consumed: no chat opens) and confirms the dialog. */
	private static void confirmDelete(SysFragmentSupport messages, ListView list) {
		// The first row is built fresh and handed to the listener, so the delete targets whatever
		// thread the adapter holds at position 0.
		View row = list.getAdapter().getView(0, null, list);
		// Returning true marks the long-press as consumed.
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0));
		// No activity may have been started by the long-press.
		assertNull(shadowOf(messages).getNextStartedActivity());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void chatShowsTheThreadPollsForNewMessagesAndSendsReplies() {
		// The newest message, expected as the last chat row.
		receive("2", "1", "这周末有空吗？");
		ActivityController<SysFragmentSupport> controller = openFromMore(R.id.more_sys, SysFragmentSupport.class, "王掌柜", "123456");
		SysFragmentSupport messages = controller.get();
		ListView threads = threads(messages);
		threads.performItemClick(threads.getAdapter().getView(0, null, threads), 0, 0);
		// start reads the intent the thread tap queued and builds the chat from it.
		ActivityController<PrivateChatActivity> chatController = start(messages, PrivateChatActivity.class);
		PrivateChatActivity chat = chatController.get();
		assertEquals("李小姐", text(chat.findViewById(R.id.title_name)));

		// Oldest to newest; own messages on the right, the other's on the left.
		ListView list = chat.getListView();
		// The thread already holds earlier messages; the wait needs at least four rows before the
		// ends and sides are checked.
		idleUntil(() -> list.getAdapter().getCount() >= 4);
		// The row count before the reply; the poll checks below count from it.
		int count = list.getAdapter().getCount();
		assertEquals("王掌柜，新到的茶叶还有货吗？", text(row(list, 0).findViewById(R.id.chat_content_textview)));
		assertEquals("这周末有空吗？", text(row(list, count - 1).findViewById(R.id.chat_content_textview)));
		assertEquals(android.view.Gravity.LEFT, side(row(list, 0)));
		assertEquals(android.view.Gravity.RIGHT, side(row(list, 1)));

		// The smiley grid opens and inserts its code; send replies in the thread.
		EditText input = chat.findViewById(R.id.privatechat_et_sendmessage);
		GridView smileys = chat.findViewById(R.id.privatechat_gv_emoji_gridview);
		// The user taps into the field (Robolectric keeps the activity's focused view apart).
		input.requestFocus();
		shadowOf(chat).setCurrentFocus(input);
		input.setText("有空");
		// The smiley button should show the grid; the grid's first item is then tapped with no
		// view.
		chat.findViewById(R.id.privatechat_iv_emoji_button).performClick();
		assertEquals(View.VISIBLE, smileys.getVisibility());
		// Position 0 is expected to insert the code [微笑] into the focused field.
		smileys.performItemClick(null, 0, 0);
		String reply = input.getText().toString();
		assertTrue(reply.contains("[微笑]"));
		// Baseline count of replyMessage calls, so this reply is the one at index replies.
		int replies = calls("replyMessage").size();
		chat.findViewById(R.id.privatechat_btn_send_msg).performClick();
		// The wait ends only when the call is recorded and the field has been cleared.
		idleUntil(() -> calls("replyMessage").size() == replies + 1 && input.getText().length() == 0);
		assertEquals(reply, calls("replyMessage").get(replies).get("content"));

		// The next poll asks only for messages after the newest shown, and the reply shows once.
		String newest = ((ChatMess) list.getAdapter().getItem(count - 1)).getMessage_id();
		// The reply arrives through the poll, so the list grows by exactly one row.
		idleUntil(() -> list.getAdapter().getCount() == count + 1);
		List<Map<String, String>> polls = calls("loadMessage");
		assertEquals(newest, polls.get(polls.size() - 1).get("since_id"));
		assertEquals(reply, text(row(list, count).findViewById(R.id.chat_content_textview)));
		assertEquals(android.view.Gravity.RIGHT, side(row(list, count)));

		// Blank text sends nothing.
		input.setText("   ");
		chat.findViewById(R.id.privatechat_btn_send_msg).performClick();
		idleUntil(() -> true);
		// The blank text added no call, so the count is still the one after the reply.
		assertEquals(replies + 1, calls("replyMessage").size());

		// Turned, the chat shows the whole thread again.
		chatController.recreate();
		// The recreated chat starts empty and must reload the earlier rows plus the reply.
		idleUntil(() -> chatController.get().getListView().getAdapter().getCount() == count + 1);
		chatController.get().findViewById(R.id.btn_back).performClick();
		controller.pause().stop().destroy();
	}

	@Test
	public void aMessageFromAProfileShowsAndTheThreadIsInBothLists() {
		// The message text is made unique from the clock, so the messageList checks below match
		// only this message.
		String content = "私信" + System.nanoTime() % 100000;
		Map<String, String> post = new HashMap<String, String>();
		post.put("uid", "2");
		post.put("content", "@王掌柜 看看我的主页");
		post.put("from", "2");
		Backend.call("updateWeibo", post);
		ActivityController<SysFragmentSupport> controller = openFromMore(R.id.more_sys, SysFragmentSupport.class, "王掌柜", "123456");
		SysFragmentSupport messages = controller.get();

		// The mention → the post → its author's profile → 私信.
		idleUntil(() -> messages.findViewById(R.id.sysAtMe_list) != null
				&& ((ListView) messages.findViewById(R.id.sysAtMe_list)).getAdapter().getCount() > 1);
		ListView mentions = messages.findViewById(R.id.sysAtMe_list);
		mentions.performItemClick(mentions.getAdapter().getView(0, null, mentions), 0, 0);
		// The mention tap starts the post screen, built here from the intent it queued.
		WebMainActivity web = start(messages, WebMainActivity.class).get();
		// Tapping the post's header starts the author's profile.
		web.findViewById(R.id.layout_top_header).performClick();
		PersonWebActivity person = start(web, PersonWebActivity.class).get();
		// The chat button is checked with isShown, which waits until the profile has loaded and
		// shows it.
		idleUntil(() -> person.findViewById(R.id.person_mess_chat) != null && person.findViewById(R.id.person_mess_chat).isShown());
		person.findViewById(R.id.person_mess_chat).performClick();
		PrivateChatActivity chat = start(person, PrivateChatActivity.class).get();
		assertEquals("李小姐", text(chat.findViewById(R.id.title_name)));

		EditText input = chat.findViewById(R.id.privatechat_et_sendmessage);
		input.setText(content);
		chat.findViewById(R.id.privatechat_btn_send_msg).performClick();
		// Opened from a profile, the chat lists only what is sent from it, so the sent message is
		// the one row.
		idleUntil(() -> chat.getListView().getAdapter().getCount() == 1);
		assertEquals(content, text(row(chat.getListView(), 0).findViewById(R.id.chat_content_textview)));
		assertEquals("", input.getText().toString());
		// A chat opened from a profile sends createMessage, not replyMessage, addressed to the
		// profile's user 2.
		assertEquals("2", calls("createMessage").get(calls("createMessage").size() - 1).get("to_uid"));
		// Both sides' thread lists are fetched as raw JSON and searched for the content as a
		// string field.
		for (String uid : new String[] { "1", "2" }) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("uid", uid);
			assertTrue(Backend.call("messageList", params).contains("\"content\":\"" + content + "\""));
		}
		chat.findViewById(R.id.btn_back).performClick();
		controller.pause().stop().destroy();
	}

	/**
	 * Builds a fresh row view, with no convert view, for the position.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** The side a chat row's bubble sits on. */
	private static int side(View row) {
		// The bubble's side is read from the gravity of its parent LinearLayout, masked to the
		// horizontal bits so vertical gravity does not affect the LEFT/RIGHT comparison.
		return ((LinearLayout) row.findViewById(R.id.chat_content_textview).getParent()).getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK;
	}
}
