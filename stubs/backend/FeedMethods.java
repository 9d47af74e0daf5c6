/* Backend stand-in (see Backend.java): the server methods of the feed area (posts, comments, reposts, favourites, follows). */
package backend;

import static backend.Backend.empty;
import static backend.Backend.num;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FeedMethods {
	/** Page size of every list. */
	static final int PAGE = 10;
	/** Posts, oldest first: weibo_id, uid, content, ctime, from, type, type_data, transpond_id, comment, transpond, isdel. */
	static final List<Map<String, Object>> POSTS = new ArrayList<Map<String, Object>>();
	/** Comments, oldest first: comment_id, weibo_id, uid, content, ctime. */
	static final List<Map<String, Object>> COMMENTS = new ArrayList<Map<String, Object>>();
	/** Favourites: uid to the weibo_ids that user keeps. */
	static final Map<String, Set<String>> FAVORITES = new LinkedHashMap<String, Set<String>>();
	/** Follows: uid to the uids that user follows. */
	static final Map<String, Set<String>> FOLLOWS = new LinkedHashMap<String, Set<String>>();
	/** Photos received by uploadWeibo: the image URL to the decoded JPEG bytes. */
	public static final Map<String, byte[]> IMAGES = new LinkedHashMap<String, byte[]>();
	private static int lastPostId;
	private static int lastCommentId;

	private FeedMethods() {
	}

	static void register() {
		for (Map<String, Object> seed : Backend.SEED.getOrDefault("feed_posts", new ArrayList<Map<String, Object>>())) {
			Map<String, Object> post = new LinkedHashMap<String, Object>(seed);
			post.put("comment", "0");
			post.put("transpond", "0");
			post.put("isdel", "0");
			POSTS.add(post);
			lastPostId = Math.max(lastPostId, num(post.get("weibo_id")));
		}
		for (Map<String, Object> post : new ArrayList<Map<String, Object>>(POSTS)) {
			if (!"0".equals(post.get("transpond_id"))) {
				count(post(post.get("transpond_id")), "transpond", 1);
			}
		}
		for (Map<String, Object> seed : Backend.SEED.getOrDefault("feed_comments", new ArrayList<Map<String, Object>>())) {
			Map<String, Object> comment = new LinkedHashMap<String, Object>(seed);
			COMMENTS.add(comment);
			lastCommentId = Math.max(lastCommentId, num(comment.get("comment_id")));
			count(post(comment.get("weibo_id")), "comment", 1);
		}
		for (Map<String, Object> seed : Backend.SEED.getOrDefault("feed_favorites", new ArrayList<Map<String, Object>>())) {
			favorites((String) seed.get("uid")).add((String) seed.get("weibo_id"));
		}
		for (Map<String, Object> seed : Backend.SEED.getOrDefault("feed_follows", new ArrayList<Map<String, Object>>())) {
			follows((String) seed.get("uid")).add((String) seed.get("user_id"));
		}
		// The users' counts follow the seeded posts, favourites and follows.
		for (Map<String, Object> user : AccountMethods.USERS) {
			String uid = (String) user.get("uid");
			int posts = 0;
			for (Map<String, Object> post : POSTS) {
				posts += uid.equals(post.get("uid")) ? 1 : 0;
			}
			user.put("weiboNum", String.valueOf(posts));
			user.put("favoriteNum", String.valueOf(favorites(uid).size()));
			user.put("followingNum", String.valueOf(follows(uid).size()));
			user.put("followerNum", String.valueOf(followers(uid).size()));
		}

		Backend.register("publicSquare", p -> page(all(null), p.get("startId"), p.get("endId"), null));
		Backend.register("index", p -> {
			if (AccountMethods.user(p.get("uid")) == null) {
				return "null";
			}
			Set<String> authors = new LinkedHashSet<String>(follows(p.get("uid")));
			authors.add(p.get("uid"));
			List<Map<String, Object>> posts = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> post : all(null)) {
				if (authors.contains(post.get("uid"))) {
					posts.add(post);
				}
			}
			return page(posts, p.get("startId"), p.get("endId"), p.get("uid"));
		});
		Backend.register("favoriteMe", p -> {
			List<Map<String, Object>> posts = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> post : all(null)) {
				if (favorites(p.get("uid")).contains(post.get("weibo_id"))) {
					posts.add(post);
				}
			}
			List<Map<String, Object>> page = page(posts, p.get("since_id"), p.get("max_id"), p.get("uid"));
			return page.isEmpty() ? "null" : page;
		});
		Backend.register("weibo", p -> {
			Map<String, Object> user = AccountMethods.user(p.get("uid"));
			if (user == null) {
				return "null";
			}
			List<Map<String, Object>> posts = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> post : all(null)) {
				if (post.get("uid").equals(p.get("uid"))) {
					posts.add(post);
				}
			}
			Map<String, Object> profile = new LinkedHashMap<String, Object>();
			profile.put("uid", user.get("uid"));
			profile.put("uname", user.get("uname"));
			profile.put("face", user.get("uface"));
			profile.put("sex", user.get("sex"));
			profile.put("followed_count", user.get("followingNum"));
			profile.put("followers_count", user.get("followerNum"));
			profile.put("weibo_count", user.get("weiboNum"));
			profile.put("favorite_count", user.get("favoriteNum"));
			profile.put("credit", user.get("ucredit"));
			profile.put("weibolist", page(posts, p.get("startId"), p.get("endId"), null));
			return profile;
		});
		Backend.register("detail", p -> {
			if (live(p.get("weibo_id")) == null) {
				return "null";
			}
			List<Map<String, Object>> comments = new ArrayList<Map<String, Object>>();
			for (int i = COMMENTS.size() - 1; i >= 0; i--) {
				Map<String, Object> comment = COMMENTS.get(i);
				int id = num(comment.get("comment_id"));
				if (comment.get("weibo_id").equals(p.get("weibo_id")) && (empty(p.get("startId")) || id > num(p.get("startId")))
						&& (empty(p.get("endId")) || id < num(p.get("endId"))) && comments.size() < PAGE) {
					Map<String, Object> row = new LinkedHashMap<String, Object>(comment);
					Map<String, Object> author = AccountMethods.user((String) comment.get("uid"));
					row.put("uname", author.get("uname"));
					row.put("face", author.get("uface"));
					comments.add(row);
				}
			}
			return comments;
		});

		Backend.register("updateWeibo", p -> {
			String error = checkPost(p.get("uid"), p.get("content"));
			if (error != null) {
				return Backend.result("Error", error);
			}
			create(p.get("uid"), p.get("content").trim(), p.get("from"), "0", null, "0");
			return Backend.result("Success", "发布成功");
		});
		Backend.register("uploadWeibo", p -> {
			String error = checkPost(p.get("uid"), p.get("content"));
			byte[] image;
			try {
				image = p.get("img") == null ? null : Base64.getMimeDecoder().decode(p.get("img"));
			} catch (IllegalArgumentException e) {
				image = null;
			}
			if (error == null && (image == null || image.length < 3 || (image[0] & 0xff) != 0xff || (image[1] & 0xff) != 0xd8)) {
				error = "图片上传失败";
			}
			if (error != null) {
				return Backend.result("Error", error);
			}
			String url = "http://www.social-app.example/img/weibo" + (lastPostId + 1) + ".jpg";
			IMAGES.put(url, image);
			Map<String, Object> thumb = new LinkedHashMap<String, Object>();
			thumb.put("thumbmiddleurl", url);
			List<Object> images = new ArrayList<Object>();
			images.add(thumb);
			Map<String, Object> typeData = new LinkedHashMap<String, Object>();
			typeData.put("type_1", images);
			create(p.get("uid"), p.get("content").trim(), p.get("from"), "1", typeData, "0");
			return Backend.result("Success", "发布成功");
		});
		Backend.register("transpondWeibo", p -> {
			Map<String, Object> post = live(p.get("weibo_id"));
			Map<String, Object> root = live(empty(p.get("transpond_id")) ? p.get("weibo_id") : p.get("transpond_id"));
			if (AccountMethods.user(p.get("uid")) == null) {
				return Backend.result("Error", "请先登录");
			}
			if (post == null || root == null) {
				return Backend.result("Error", "该微博已被删除");
			}
			repost(p.get("uid"), p.get("content") == null ? "" : p.get("content").trim(), p.get("from"), post, root);
			return Backend.result("Success", "转发成功");
		});
		Backend.register("commentWeibo", p -> {
			Map<String, Object> post = live(p.get("weibo_id"));
			if (AccountMethods.user(p.get("uid")) == null) {
				return Backend.result("Error", "请先登录");
			}
			if (post == null) {
				return Backend.result("Error", "该微博已被删除");
			}
			if (empty(p.get("comment_content"))) {
				return Backend.result("Error", "评论内容不能为空");
			}
			Map<String, Object> comment = new LinkedHashMap<String, Object>();
			comment.put("comment_id", String.valueOf(++lastCommentId));
			comment.put("weibo_id", post.get("weibo_id"));
			comment.put("uid", p.get("uid"));
			comment.put("content", p.get("comment_content").trim());
			comment.put("ctime", Backend.now());
			COMMENTS.add(comment);
			count(post, "comment", 1);
			if ("1".equals(p.get("transpond"))) {
				Map<String, Object> root = "0".equals(post.get("transpond_id")) ? post : live(post.get("transpond_id"));
				repost(p.get("uid"), (String) comment.get("content"), p.get("from"), post, root == null ? post : root);
			}
			return Backend.result("Success", "评论成功");
		});
		Backend.register("favoriteCreate", p -> {
			Map<String, Object> user = AccountMethods.user(p.get("uid"));
			if (user == null) {
				return Backend.result("Error", "请先登录");
			}
			if (live(p.get("id")) == null) {
				return Backend.result("Error", "该微博已被删除");
			}
			if (!favorites(p.get("uid")).add(p.get("id"))) {
				return Backend.result("Error", "已经收藏过了");
			}
			count(user, "favoriteNum", 1);
			return Backend.result("Success", "收藏成功");
		});
		Backend.register("deleteWeibo", p -> {
			Map<String, Object> post = live(p.get("weiboId"));
			if (post == null) {
				return Backend.result("Error", "该微博已被删除");
			}
			if (!post.get("uid").equals(p.get("uid"))) {
				return Backend.result("Error", "只能删除自己的微博");
			}
			post.put("isdel", "1");
			count(AccountMethods.user(p.get("uid")), "weiboNum", -1);
			for (Map.Entry<String, Set<String>> favorites : FAVORITES.entrySet()) {
				if (favorites.getValue().remove(post.get("weibo_id"))) {
					count(AccountMethods.user(favorites.getKey()), "favoriteNum", -1);
				}
			}
			return Backend.result("Success", "删除成功");
		});

		Backend.register("following", p -> {
			if (AccountMethods.user(p.get("uid")) == null) {
				return "null";
			}
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (String uid : follows(p.get("uid"))) {
				rows.add(attention(uid, follows(uid).contains(p.get("uid")) ? "eachfollow" : "havefollow"));
			}
			return rows;
		});
		Backend.register("followers", p -> {
			if (AccountMethods.user(p.get("uid")) == null) {
				return "null";
			}
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (String uid : followers(p.get("uid"))) {
				rows.add(attention(uid, follows(p.get("uid")).contains(uid) ? "eachfollow" : "unfollow"));
			}
			return rows;
		});
		Backend.register("followCreate", p -> {
			Map<String, Object> user = AccountMethods.user(p.get("uid"));
			Map<String, Object> target = AccountMethods.user(p.get("user_id"));
			if (user == null || target == null || user == target) {
				return "null";
			}
			if (follows(p.get("uid")).add(p.get("user_id"))) {
				count(user, "followingNum", 1);
				count(target, "followerNum", 1);
			}
			return relation(follows(p.get("user_id")).contains(p.get("uid")) ? "eachfollow" : "havefollow");
		});
		Backend.register("followDestroy", p -> {
			Map<String, Object> user = AccountMethods.user(p.get("uid"));
			Map<String, Object> target = AccountMethods.user(p.get("user_id"));
			if (user == null || target == null) {
				return "null";
			}
			if (follows(p.get("uid")).remove(p.get("user_id"))) {
				count(user, "followingNum", -1);
				count(target, "followerNum", -1);
			}
			return relation("unfollow");
		});
		Backend.register("atAll", p -> {
			if (AccountMethods.user(p.get("uid")) == null) {
				return "null";
			}
			Set<String> friends = new LinkedHashSet<String>(follows(p.get("uid")));
			friends.addAll(followers(p.get("uid")));
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (String uid : friends) {
				Map<String, Object> friend = AccountMethods.user(uid);
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("fUid", uid);
				row.put("friendUserName", friend.get("uname"));
				row.put("friendHeadPic", friend.get("uface"));
				rows.add(row);
			}
			return rows;
		});
	}

	/** The posts that are not deleted, newest first, as the viewer uid sees them (null: nobody in particular). */
	public static List<Map<String, Object>> posts(String viewer) {
		return all(viewer);
	}

	private static List<Map<String, Object>> all(String viewer) {
		List<Map<String, Object>> posts = new ArrayList<Map<String, Object>>();
		for (int i = POSTS.size() - 1; i >= 0; i--) {
			if (!"1".equals(POSTS.get(i).get("isdel"))) {
				posts.add(view(POSTS.get(i), viewer));
			}
		}
		return posts;
	}

	/** Of posts (newest first), those newer than since and older than max ("" = no bound), at most one page. */
	private static List<Map<String, Object>> page(List<Map<String, Object>> posts, String since, String max, String viewer) {
		List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> post : posts) {
			int id = num(post.get("weibo_id"));
			if ((empty(since) || id > num(since)) && (empty(max) || id < num(max)) && page.size() < PAGE) {
				page.add(viewer == null ? post : view(post(post.get("weibo_id")), viewer));
			}
		}
		return page;
	}

	/** The post as model/WebModel reads it: the author's name and face, is_favorite for the viewer, the reposted post. */
	private static Map<String, Object> view(Map<String, Object> post, String viewer) {
		Map<String, Object> row = new LinkedHashMap<String, Object>(post);
		Map<String, Object> author = AccountMethods.user((String) post.get("uid"));
		row.put("uname", author.get("uname"));
		row.put("face", author.get("uface"));
		String favorite = viewer != null && favorites(viewer).contains(post.get("weibo_id")) ? "1" : "0";
		row.put("favorited", favorite);
		row.put("is_favorite", favorite);
		Map<String, Object> root = post(post.get("transpond_id"));
		if (root != null) {
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("weibo_id", root.get("weibo_id"));
			data.put("uid", root.get("uid"));
			data.put("uname", AccountMethods.user((String) root.get("uid")).get("uname"));
			data.put("content", root.get("content"));
			row.put("transpond_data", data);
		}
		return row;
	}

	private static Map<String, Object> create(String uid, String content, String from, String type, Map<String, Object> typeData,
			String transpondId) {
		Map<String, Object> post = new LinkedHashMap<String, Object>();
		post.put("weibo_id", String.valueOf(++lastPostId));
		post.put("uid", uid);
		post.put("content", content);
		post.put("ctime", Backend.now());
		post.put("from", empty(from) ? "2" : from);
		post.put("type", type);
		post.put("type_data", typeData);
		post.put("transpond_id", transpondId);
		post.put("comment", "0");
		post.put("transpond", "0");
		post.put("isdel", "0");
		post.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		POSTS.add(post);
		count(AccountMethods.user(uid), "weiboNum", 1);
		return post;
	}

	/** A new post by uid that reposts root, reached through post (the one tapped); both counts go up. */
	private static void repost(String uid, String content, String from, Map<String, Object> post, Map<String, Object> root) {
		create(uid, content, from, "0", null, (String) root.get("weibo_id"));
		count(post, "transpond", 1);
		if (root != post) {
			count(root, "transpond", 1);
		}
	}

	/** Why uid can't post this text, or null. */
	private static String checkPost(String uid, String content) {
		if (AccountMethods.user(uid) == null) {
			return "请先登录";
		}
		if (empty(content)) {
			return "内容不能为空";
		}
		return null;
	}

	/** The post with this id, deleted or not, or null. */
	private static Map<String, Object> post(Object id) {
		return Backend.find(POSTS, "weibo_id", id);
	}

	/** The post with this id if it is not deleted, or null. */
	private static Map<String, Object> live(Object id) {
		Map<String, Object> post = post(id);
		return post == null || "1".equals(post.get("isdel")) ? null : post;
	}

	private static Map<String, Object> attention(String uid, String relation) {
		Map<String, Object> user = AccountMethods.user(uid);
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("uid", uid);
		row.put("uname", user.get("uname"));
		row.put("face", user.get("uface"));
		row.put("sex", user.get("sex"));
		row.put("is_followed", relation);
		return row;
	}

	private static Map<String, Object> relation(String relation) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("is_followed", relation);
		return answer;
	}

	private static Set<String> favorites(String uid) {
		return FAVORITES.computeIfAbsent(String.valueOf(uid), k -> new LinkedHashSet<String>());
	}

	private static Set<String> follows(String uid) {
		return FOLLOWS.computeIfAbsent(String.valueOf(uid), k -> new LinkedHashSet<String>());
	}

	private static Set<String> followers(String uid) {
		Set<String> followers = new LinkedHashSet<String>();
		for (Map.Entry<String, Set<String>> follows : FOLLOWS.entrySet()) {
			if (follows.getValue().contains(uid)) {
				followers.add(follows.getKey());
			}
		}
		return followers;
	}

	/** Adds delta to a count kept as text. */
	private static void count(Map<String, Object> record, String key, int delta) {
		if (record != null) {
			record.put(key, String.valueOf(num(record.get(key)) + delta));
		}
	}
}
