/* Backend stand-in (see Backend.java): the server methods of the more area: private message threads, the
 * posts that mention a user and post search (over the feed's posts), the profile (avatar, sex, name, mobile),
 * labels, and invites. */
package backend;

import static backend.Backend.empty;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MoreMethods {
	/** Message threads, oldest first: list_id, type ("1" between users, "2" notice), title, members (uids),
	 * shown (members whose list holds it), unread (members with unread messages), messages (oldest first). */
	public static final List<Map<String, Object>> THREADS = new ArrayList<Map<String, Object>>();
	/** The label catalogue: tag_id, tag_name; seeded from seed.json "labels". */
	static final List<Map<String, String>> LABELS = new ArrayList<Map<String, String>>();
	/** The users' labels: user_tag_id, tag_id, tag_name, uid; seeded from "user_labels". */
	public static final List<Map<String, String>> USER_LABELS = new ArrayList<Map<String, String>>();
	/** Where each user's next batch of recommended labels starts. */
	private static final Map<String, Integer> BATCH = new HashMap<String, Integer>();
	/** Avatars uploaded, by the URL they are served under (any GET answers an image). */
	public static final Map<String, byte[]> AVATARS = new HashMap<String, byte[]>();
	/** Invites sent, oldest first: type (email/sms), uid of the inviter, to (address or number), code. */
	public static final List<Map<String, String>> INVITES = new ArrayList<Map<String, String>>();
	/** Each user's invite code. */
	private static final Map<String, String> CODES = new HashMap<String, String>();
	private static final int BATCH_SIZE = 6;
	private static final int MAX_LABELS = 10;
	private static int lastListId;
	private static int lastMessageId;
	private static int lastUserLabelId;

	private MoreMethods() {
	}

	@SuppressWarnings("unchecked")
	static void register() {
		for (Map<String, Object> seed : Backend.SEED.getOrDefault("message_threads", new ArrayList<Map<String, Object>>())) {
			List<String> members = (List<String>) seed.get("members");
			Map<String, Object> thread = thread((String) seed.get("type"), (String) seed.get("title"), members);
			for (Map<String, Object> message : (List<Map<String, Object>>) seed.get("messages")) {
				append(thread, (String) message.get("from_uid"), (String) message.get("content"), (String) message.get("ctime"));
			}
			((Set<String>) thread.get("unread")).retainAll((List<String>) seed.get("unread"));
		}
		for (Map<String, Object> seed : Backend.SEED.getOrDefault("labels", new ArrayList<Map<String, Object>>())) {
			label((String) seed.get("tag_name"));
		}
		for (Map<String, Object> seed : Backend.SEED.getOrDefault("user_labels", new ArrayList<Map<String, Object>>())) {
			for (String name : (List<String>) seed.get("tag_names")) {
				addLabel((String) seed.get("uid"), name);
			}
		}

		Backend.register("messageList", p -> {
			String uid = p.get("uid");
			List<Map<String, Object>> threads = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> thread : THREADS) {
				if (((Set<String>) thread.get("shown")).contains(uid)) {
					threads.add(thread);
				}
			}
			// Newest message first.
			threads.sort((a, b) -> Integer.compare(lastId(b), lastId(a)));
			List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
			int unread = 0;
			for (Map<String, Object> thread : threads) {
				Map<String, Object> row = summary(thread, uid);
				unread += "0".equals(row.get("new_id")) ? 0 : 1;
				data.add(row);
			}
			Map<String, Object> answer = new LinkedHashMap<String, Object>();
			answer.put("count", String.valueOf(data.size()));
			answer.put("unreadCount", String.valueOf(unread));
			answer.put("data", data);
			return answer;
		});
		Backend.register("loadMessage", p -> {
			Map<String, Object> thread = thread(p.get("list_id"));
			String uid = p.get("uid");
			if (thread == null || !((List<String>) thread.get("members")).contains(uid)) {
				return "null";
			}
			List<Map<String, String>> data = new ArrayList<Map<String, String>>();
			for (Map<String, String> message : (List<Map<String, String>>) thread.get("messages")) {
				int id = Integer.parseInt(message.get("message_id"));
				if (!empty(p.get("since_id")) && id <= Integer.parseInt(p.get("since_id").trim())
						|| !empty(p.get("max_id")) && id >= Integer.parseInt(p.get("max_id").trim())) {
					continue;
				}
				Map<String, String> mess = new LinkedHashMap<String, String>(message);
				Map<String, Object> sender = AccountMethods.user(message.get("from_uid"));
				if (sender != null) {
					mess.put("from_name", (String) sender.get("uname"));
					mess.put("from_face", (String) sender.get("uface"));
				}
				data.add(0, mess);
			}
			((Set<String>) thread.get("unread")).remove(uid);
			Map<String, Object> answer = new LinkedHashMap<String, Object>();
			answer.put("count", String.valueOf(data.size()));
			answer.put("since_id", data.isEmpty() ? p.get("since_id") : data.get(0).get("message_id"));
			answer.put("max_id", data.isEmpty() ? p.get("max_id") : data.get(data.size() - 1).get("message_id"));
			answer.put("data", data);
			return answer;
		});
		Backend.register("replyMessage", p -> {
			Map<String, Object> thread = thread(p.get("id"));
			if (thread == null || !((List<String>) thread.get("members")).contains(p.get("uid"))) {
				return Backend.result("Error", "私信不存在");
			}
			if (empty(p.get("content"))) {
				return Backend.result("Error", "请输入私信内容");
			}
			append(thread, p.get("uid"), p.get("content"), Backend.now());
			return Backend.result("Success", "回复成功");
		});
		Backend.register("createMessage", p -> {
			String uid = p.get("uid");
			String toUid = p.get("to_uid");
			if (AccountMethods.user(uid) == null || AccountMethods.user(toUid) == null) {
				return Backend.result("Error", "用户不存在");
			}
			if (uid.equals(toUid)) {
				return Backend.result("Error", "不能给自己发私信");
			}
			if (empty(p.get("content"))) {
				return Backend.result("Error", "请输入私信内容");
			}
			Map<String, Object> found = null;
			for (Map<String, Object> thread : THREADS) {
				List<String> members = (List<String>) thread.get("members");
				if ("1".equals(thread.get("type")) && members.size() == 2 && members.contains(uid) && members.contains(toUid)) {
					found = thread;
				}
			}
			if (found == null) {
				List<String> members = new ArrayList<String>();
				members.add(uid);
				members.add(toUid);
				found = thread("1", p.get("title") == null ? "" : p.get("title"), members);
			}
			append(found, uid, p.get("content"), Backend.now());
			return Backend.result("Success", "发送成功");
		});
		Backend.register("messageDelete", p -> {
			Map<String, Object> thread = thread(p.get("list_id"));
			if (thread == null || !((Set<String>) thread.get("shown")).remove(p.get("uid"))) {
				return Backend.result("Error", "私信不存在");
			}
			((Set<String>) thread.get("unread")).remove(p.get("uid"));
			if (((Set<String>) thread.get("shown")).isEmpty()) {
				THREADS.remove(thread);
			}
			return Backend.result("Success", "删除成功");
		});

		Backend.register("atMe", p -> {
			Map<String, Object> user = AccountMethods.user(p.get("uid"));
			if (user == null) {
				return "null";
			}
			List<Map<String, Object>> posts = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> post : FeedMethods.posts(p.get("uid"))) {
				String id = (String) post.get("weibo_id");
				if (String.valueOf(post.get("content")).contains("@" + user.get("uname"))
						&& (empty(p.get("since_id")) || Long.parseLong(id) > Long.parseLong(p.get("since_id").trim()))
						&& (empty(p.get("max_id")) || Long.parseLong(id) < Long.parseLong(p.get("max_id").trim()))) {
					posts.add(post);
				}
			}
			// The feed's posts come newest first.
			return posts.isEmpty() ? "null" : posts;
		});
		Backend.register("search", p -> {
			String keywords = p.get("keywords") == null ? "" : p.get("keywords").trim();
			if (keywords.isEmpty()) {
				return "null";
			}
			List<Map<String, Object>> posts = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> post : FeedMethods.posts(null)) {
				if (String.valueOf(post.get("content")).contains(keywords)) {
					posts.add(post);
				}
			}
			return posts.isEmpty() ? "null" : posts;
		});

		Backend.register("avatar", p -> {
			Map<String, Object> user = AccountMethods.user(p.get("uid"));
			if (user == null) {
				return Backend.result("Error", "用户不存在");
			}
			if (!"1".equals(p.get("sex")) && !"0".equals(p.get("sex"))) {
				return Backend.result("Error", "请选择性别");
			}
			if (!empty(p.get("img"))) {
				byte[] image;
				try {
					image = Base64.getMimeDecoder().decode(p.get("img"));
				} catch (IllegalArgumentException e) {
					return Backend.result("Error", "头像格式不正确");
				}
				if (image.length < 3 || (image[0] & 0xff) != 0xff || (image[1] & 0xff) != 0xd8) {
					return Backend.result("Error", "头像格式不正确");
				}
				String url = "http://www.social-app.example/img/avatar" + user.get("uid") + "-" + (AVATARS.size() + 1) + ".jpg";
				AVATARS.put(url, image);
				user.put("uface", url);
			}
			user.put("sex", p.get("sex"));
			return Backend.result("Success", "个人资料已保存");
		});
		Backend.register("updateName", p -> {
			Map<String, Object> user = AccountMethods.user(p.get("uid"));
			String name = p.get("nickname") == null ? "" : p.get("nickname").trim();
			if (user == null) {
				return Backend.result("Error", "用户不存在");
			}
			if (name.isEmpty()) {
				return Backend.result("Error", "请输入昵称");
			}
			for (Map<String, Object> other : AccountMethods.USERS) {
				if (other != user && name.equals(other.get("uname"))) {
					return Backend.result("Error", "该昵称已被使用");
				}
			}
			user.put("uname", name);
			return Backend.result("Success", "昵称修改成功");
		});
		Backend.register("updateMobile", p -> {
			Map<String, Object> user = AccountMethods.user(p.get("uid"));
			String mobile = p.get("mobile") == null ? "" : p.get("mobile").trim();
			if (user == null) {
				return Backend.result("Error", "用户不存在");
			}
			if (!mobile.matches("1\\d{10}")) {
				return Backend.result("Error", "手机号格式不正确");
			}
			for (Map<String, Object> other : AccountMethods.USERS) {
				if (other != user && mobile.equals(other.get("mobile"))) {
					return Backend.result("Error", "该手机号已被使用");
				}
			}
			user.put("mobile", mobile);
			return Backend.result("Success", "手机号修改成功");
		});

		Backend.register("getUserTag", p -> labelsOf(p.get("uid")));
		Backend.register("getFavTag", p -> {
			String uid = p.get("uid");
			Set<String> held = new LinkedHashSet<String>();
			for (Map<String, String> row : labelsOf(uid)) {
				held.add(row.get("tag_id"));
			}
			List<Map<String, String>> pool = new ArrayList<Map<String, String>>();
			for (Map<String, String> label : LABELS) {
				if (!held.contains(label.get("tag_id"))) {
					pool.add(label);
				}
			}
			// Each call answers the next batch, going round the labels the user does not hold.
			List<Map<String, String>> batch = new ArrayList<Map<String, String>>();
			int start = pool.isEmpty() ? 0 : BATCH.getOrDefault(uid, 0) % pool.size();
			for (int i = 0; i < Math.min(BATCH_SIZE, pool.size()); i++) {
				batch.add(new LinkedHashMap<String, String>(pool.get((start + i) % pool.size())));
			}
			BATCH.put(uid, start + batch.size());
			return batch;
		});
		Backend.register("updateTag", p -> {
			String uid = p.get("uid");
			if (AccountMethods.user(uid) == null) {
				return Backend.result("Error", "用户不存在");
			}
			if ("addByname".equals(p.get("type"))) {
				List<String> names = new ArrayList<String>();
				Set<String> held = new LinkedHashSet<String>();
				for (Map<String, String> row : labelsOf(uid)) {
					held.add(row.get("tag_name"));
				}
				for (String name : String.valueOf(p.get("tagname")).split(",")) {
					if (!name.trim().isEmpty() && !held.contains(name.trim()) && !names.contains(name.trim())) {
						names.add(name.trim());
					}
				}
				if (names.isEmpty()) {
					return Backend.result("Error", "请选择要添加的标签");
				}
				if (held.size() + names.size() > MAX_LABELS) {
					return Backend.result("Error", "标签最多" + MAX_LABELS + "个");
				}
				for (String name : names) {
					addLabel(uid, name);
				}
				return Backend.result("Success", "标签添加成功");
			}
			if ("deltag".equals(p.get("type"))) {
				for (Map<String, String> row : USER_LABELS) {
					if (row.get("user_tag_id").equals(p.get("tagid")) && row.get("uid").equals(uid)) {
						USER_LABELS.remove(row);
						return Backend.result("Success", "标签已删除");
					}
				}
				return Backend.result("Error", "标签不存在");
			}
			return Backend.result("Error", "不支持的操作");
		});

		Backend.register("invite", p -> {
			if (AccountMethods.user(p.get("uid")) == null) {
				return "null";
			}
			Map<String, String> answer = new LinkedHashMap<String, String>();
			answer.put("result", "http://www.social-app.example/reg?invite=" + code(p.get("uid")));
			return answer;
		});
		Backend.register("inviteMailClient", p -> {
			String email = p.get("email") == null ? "" : p.get("email").trim();
			if (AccountMethods.user(p.get("uid")) == null) {
				return Backend.result("Error", "用户不存在");
			}
			if (!email.matches("[\\w.-]+@([\\w-]+\\.)+\\w{2,4}")) {
				return Backend.result("Error", "邮箱格式不正确");
			}
			invite("email", p.get("uid"), email);
			return Backend.result("Success", "邀请邮件已发送");
		});
		Backend.register("sendInviteSms", p -> {
			String mobile = p.get("mobile") == null ? "" : p.get("mobile").trim();
			Map<String, Object> inviter = null;
			for (Map<String, Object> user : AccountMethods.USERS) {
				if (user.get("email").equals(p.get("email"))) {
					inviter = user;
				}
			}
			if (inviter == null) {
				return Backend.result("Error", "用户不存在");
			}
			if (!mobile.matches("1\\d{10}")) {
				return Backend.result("Error", "手机号码有误");
			}
			invite("sms", (String) inviter.get("uid"), mobile);
			return Backend.result("Success", "邀请短信已发送");
		});
	}

	/** A new thread, shown to all its members. */
	private static Map<String, Object> thread(String type, String title, List<String> members) {
		Map<String, Object> thread = new LinkedHashMap<String, Object>();
		thread.put("list_id", String.valueOf(++lastListId));
		thread.put("type", type);
		thread.put("title", title);
		thread.put("members", new ArrayList<String>(members));
		thread.put("shown", new LinkedHashSet<String>(members));
		thread.put("unread", new LinkedHashSet<String>());
		thread.put("messages", new ArrayList<Map<String, String>>());
		THREADS.add(thread);
		return thread;
	}

	private static Map<String, Object> thread(String listId) {
		return Backend.find(THREADS, "list_id", listId);
	}

	/** Adds a message from uid: the thread shows again for every member and is unread for the others. */
	@SuppressWarnings("unchecked")
	private static void append(Map<String, Object> thread, String uid, String content, String ctime) {
		Map<String, String> message = new LinkedHashMap<String, String>();
		message.put("message_id", String.valueOf(++lastMessageId));
		message.put("list_id", (String) thread.get("list_id"));
		message.put("from_uid", uid);
		message.put("from_name", "系统管理员");
		message.put("from_face", "http://www.social-app.example/img/admin.png");
		message.put("content", content);
		message.put("ctime", ctime);
		message.put("mtime", ctime);
		message.put("is_del", "0");
		((List<Map<String, String>>) thread.get("messages")).add(message);
		List<String> members = (List<String>) thread.get("members");
		((Set<String>) thread.get("shown")).addAll(members);
		((Set<String>) thread.get("unread")).addAll(members);
		((Set<String>) thread.get("unread")).remove(uid);
	}

	@SuppressWarnings("unchecked")
	private static int lastId(Map<String, Object> thread) {
		List<Map<String, String>> messages = (List<Map<String, String>>) thread.get("messages");
		return messages.isEmpty() ? 0 : Integer.parseInt(messages.get(messages.size() - 1).get("message_id"));
	}

	/** The thread as one row of uid's list: its last message, who sent it, to whom, and the read flag. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> summary(Map<String, Object> thread, String uid) {
		List<Map<String, String>> messages = (List<Map<String, String>>) thread.get("messages");
		Map<String, String> last = messages.get(messages.size() - 1);
		Map<String, Object> sender = AccountMethods.user(last.get("from_uid"));
		List<String> to = new ArrayList<String>();
		List<String> toNames = new ArrayList<String>();
		for (String member : (List<String>) thread.get("members")) {
			Map<String, Object> user = AccountMethods.user(member);
			if (!member.equals(last.get("from_uid")) && user != null) {
				to.add(member);
				toNames.add((String) user.get("uname"));
			}
		}
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("list_id", thread.get("list_id"));
		row.put("new_id", ((Set<String>) thread.get("unread")).contains(uid) ? last.get("message_id") : "0");
		row.put("type", thread.get("type"));
		row.put("title", thread.get("title"));
		row.put("from_uid", last.get("from_uid"));
		row.put("from_uname", sender == null ? last.get("from_name") : sender.get("uname"));
		row.put("from_face", sender == null ? last.get("from_face") : sender.get("uface"));
		row.put("to_uid", to);
		row.put("to_uname", String.join(",", toNames));
		row.put("content", last.get("content"));
		row.put("ctime", last.get("ctime"));
		row.put("message_num", String.valueOf(messages.size()));
		return row;
	}

	/** The catalogue label of this name, made if new. */
	private static Map<String, String> label(String name) {
		for (Map<String, String> label : LABELS) {
			if (label.get("tag_name").equals(name)) {
				return label;
			}
		}
		Map<String, String> label = new LinkedHashMap<String, String>();
		label.put("tag_id", String.valueOf(LABELS.size() + 1));
		label.put("tag_name", name);
		LABELS.add(label);
		return label;
	}

	private static void addLabel(String uid, String name) {
		Map<String, String> label = label(name);
		Map<String, String> row = new LinkedHashMap<String, String>();
		row.put("user_tag_id", String.valueOf(++lastUserLabelId));
		row.put("tag_id", label.get("tag_id"));
		row.put("tag_name", name);
		row.put("uid", uid);
		USER_LABELS.add(row);
	}

	private static List<Map<String, String>> labelsOf(String uid) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : USER_LABELS) {
			if (row.get("uid").equals(uid)) {
				rows.add(new LinkedHashMap<String, String>(row));
			}
		}
		return rows;
	}

	private static String code(String uid) {
		if (!CODES.containsKey(uid)) {
			CODES.put(uid, String.format("VL%05d", Integer.parseInt(uid) * 7919 % 100000));
		}
		return CODES.get(uid);
	}

	private static void invite(String type, String uid, String to) {
		Map<String, String> invite = new LinkedHashMap<String, String>();
		invite.put("type", type);
		invite.put("uid", uid);
		invite.put("to", to);
		invite.put("code", code(uid));
		INVITES.add(invite);
	}
}
