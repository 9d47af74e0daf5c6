/*
 * Backend stand-in (see Backend.java): the server methods of the trade area. Industries, groups (with their
 * members), poster categories and posters are seeded from seed.json ("industries", "groups", "poster_types",
 * "poster_small_types", "posters"); joins, poster reviews and likes are kept in memory. A poster's goods_id is
 * the goods that the purchase methods sell.
 */
package backend;

import static backend.Backend.empty;
import static backend.Backend.num;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TradeMethods {
	/** Posters a listGoods page holds. */
	static final int POSTER_PAGE = 4;
	/** Group posts a groudWeiboList page holds. */
	static final int GROUP_POST_PAGE = 3;
	/** Reviews a commentsGoods page holds (the app shows "more" after a full page of 10). */
	static final int REVIEW_PAGE = 10;

	/** Groups as seeded, each with "members": the uids, in the order they joined. */
	public static final List<Map<String, Object>> GROUPS = new ArrayList<Map<String, Object>>();
	/** Posters as seeded, oldest first. */
	public static final List<Map<String, Object>> POSTERS = new ArrayList<Map<String, Object>>();
	/** Reviews: id, appid (the poster), uid, uname, uface, comment, cTime; oldest first. */
	public static final List<Map<String, Object>> REVIEWS = new ArrayList<Map<String, Object>>();
	/** Likes as "uid:posterId". */
	public static final List<String> LIKES = new ArrayList<String>();
	private static int lastReviewId;

	private TradeMethods() {
	}

	static void register() {
		reset();
		Backend.register("tradeList", p -> copies(Backend.SEED.get("industries")));
		Backend.register("groudList", TradeMethods::groupList);
		Backend.register("groudInfo", TradeMethods::groupMembers);
		Backend.register("joinGroup", TradeMethods::joinGroup);
		Backend.register("groudWeiboList", TradeMethods::groupPosts);
		Backend.register("posterTypeList", p -> copies(Backend.SEED.get("poster_types")));
		Backend.register("posterSmallTypeList", TradeMethods::smallTypes);
		Backend.register("listGoods", TradeMethods::listGoods);
		Backend.register("detailGoods", p -> {
			Map<String, Object> poster = poster(p.get("id"));
			return poster == null ? "null" : shown(poster);
		});
		Backend.register("commentsGoods", TradeMethods::reviews);
		Backend.register("doAddCommentPublic", TradeMethods::addReview);
		Backend.register("addLikeGoods", TradeMethods::like);
	}

	/** Back to the seeded catalogue: seeded members, no reviews, no likes. */
	public static synchronized void reset() {
		GROUPS.clear();
		POSTERS.clear();
		REVIEWS.clear();
		LIKES.clear();
		lastReviewId = 0;
		for (Map<String, Object> group : Backend.SEED.get("groups")) {
			Map<String, Object> copy = new LinkedHashMap<String, Object>(group);
			copy.put("members", new ArrayList<Object>((List<?>) group.get("members")));
			GROUPS.add(copy);
		}
		for (Map<String, Object> poster : Backend.SEED.get("posters")) {
			POSTERS.add(new LinkedHashMap<String, Object>(poster));
		}
	}

	// ---- industries and groups ----

	/** The groups of industry one_id (and of two_id when given), or null when there are none. */
	static Object groupList(Map<String, String> p) {
		List<Map<String, Object>> answer = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> group : GROUPS) {
			if (group.get("one_id").equals(p.get("one_id"))
					&& (empty(p.get("two_id")) || p.get("two_id").equals(group.get("two_id")))) {
				Map<String, Object> row = new LinkedHashMap<String, Object>(group);
				row.remove("members");
				row.remove("one_id");
				row.put("membercount", String.valueOf(members(group).size()));
				answer.add(row);
			}
		}
		return answer.isEmpty() ? "null" : answer;
	}

	/** The members of group gid as model/GroupMember reads them, or null when it has none. */
	static Object groupMembers(Map<String, String> p) {
		Map<String, Object> group = group(p.get("gid"));
		if (group == null || members(group).isEmpty()) {
			return "null";
		}
		List<Map<String, Object>> answer = new ArrayList<Map<String, Object>>();
		int id = 0;
		for (String uid : members(group)) {
			Map<String, Object> user = AccountMethods.user(uid);
			Map<String, Object> member = new LinkedHashMap<String, Object>();
			member.put("id", String.valueOf(++id));
			member.put("gid", group.get("id"));
			member.put("uid", uid);
			member.put("name", user.get("uname"));
			member.put("face", user.get("uface"));
			member.put("weibo_count", user.get("weiboNum"));
			member.put("followers_count", user.get("followerNum"));
			member.put("followed_count", user.get("followingNum"));
			answer.add(member);
		}
		return answer;
	}

	static Object joinGroup(Map<String, String> p) {
		Map<String, Object> group = group(p.get("gid"));
		if (group == null || AccountMethods.user(p.get("uid")) == null) {
			return Backend.result("Error", "群组或用户不存在");
		}
		if (members(group).contains(p.get("uid"))) {
			return Backend.result("Error", "你已经是该群成员");
		}
		members(group).add(p.get("uid"));
		return Backend.result("Success", "加入群组成功");
	}

	/**
	 * The posts of the group's members (the feed's posts), newest first, a page older than since_id ("" = the
	 * newest page); null when there are none (more).
	 */
	static Object groupPosts(Map<String, String> p) {
		Map<String, Object> group = group(p.get("gid"));
		if (group == null) {
			return "null";
		}
		List<Map<String, Object>> posts = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> post : FeedMethods.posts(null)) {
			if (members(group).contains(post.get("uid")) && posts.size() < GROUP_POST_PAGE
					&& (empty(p.get("since_id")) || num(post.get("weibo_id")) < num(p.get("since_id")))) {
				posts.add(post);
			}
		}
		return posts.isEmpty() ? "null" : posts;
	}

	// ---- poster categories and posters ----

	/** The small categories of big category type_name (its id, or its name), or null when it has none. */
	static Object smallTypes(Map<String, String> p) {
		String pid = p.get("type_name");
		for (Map<String, Object> type : Backend.SEED.get("poster_types")) {
			if (type.get("name").equals(pid)) {
				pid = (String) type.get("id");
			}
		}
		List<Map<String, Object>> answer = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> type : Backend.SEED.get("poster_small_types")) {
			if (type.get("pid").equals(pid)) {
				Map<String, Object> row = new LinkedHashMap<String, Object>(type);
				row.remove("pid");
				answer.add(row);
			}
		}
		return answer.isEmpty() ? "null" : answer;
	}

	/**
	 * The posters of category pid (and small category stid when given), newest first, a page older than
	 * since_id; JSON null when there are none (more).
	 */
	static Object listGoods(Map<String, String> p) {
		List<Map<String, Object>> answer = new ArrayList<Map<String, Object>>();
		for (int i = POSTERS.size() - 1; i >= 0 && answer.size() < POSTER_PAGE; i--) {
			Map<String, Object> poster = POSTERS.get(i);
			if (poster.get("pid").equals(p.get("pid"))
					&& (empty(p.get("stid")) || p.get("stid").equals(poster.get("stid")))
					&& (empty(p.get("since_id")) || num(poster.get("id")) < num(p.get("since_id")))) {
				answer.add(shown(poster));
			}
		}
		return answer.isEmpty() ? "null" : answer;
	}

	/** A poster as model/GoodsDetail reads it: with its owner's name and face and its review count. */
	static Map<String, Object> shown(Map<String, Object> poster) {
		Map<String, Object> row = new LinkedHashMap<String, Object>(poster);
		row.remove("pid");
		row.remove("stid");
		Map<String, Object> owner = AccountMethods.user((String) poster.get("uid"));
		row.put("userName", owner.get("uname"));
		row.put("userFace", owner.get("uface"));
		int count = 0;
		for (Map<String, Object> review : REVIEWS) {
			count += review.get("appid").equals(poster.get("id")) ? 1 : 0;
		}
		row.put("count", String.valueOf(count));
		return row;
	}

	// ---- reviews and likes ----

	/** The reviews of poster id, newest first, a page older than max_id; null when there are none (more). */
	static Object reviews(Map<String, String> p) {
		List<Map<String, Object>> answer = new ArrayList<Map<String, Object>>();
		for (int i = REVIEWS.size() - 1; i >= 0 && answer.size() < REVIEW_PAGE; i--) {
			Map<String, Object> review = REVIEWS.get(i);
			if (review.get("appid").equals(p.get("id"))
					&& (empty(p.get("max_id")) || num(review.get("id")) < num(p.get("max_id")))) {
				Map<String, Object> row = new LinkedHashMap<String, Object>(review);
				row.remove("appid");
				answer.add(row);
			}
		}
		return answer.isEmpty() ? "null" : answer;
	}

	static Object addReview(Map<String, String> p) {
		Map<String, Object> user = AccountMethods.user(p.get("uid"));
		if (user == null || poster(p.get("appid")) == null) {
			return Backend.result("Error", "评论失败");
		}
		if (empty(p.get("comment") == null ? null : p.get("comment").trim())) {
			return Backend.result("Error", "评论内容不能为空");
		}
		Map<String, Object> review = new LinkedHashMap<String, Object>();
		review.put("id", String.valueOf(++lastReviewId));
		review.put("appid", p.get("appid"));
		review.put("uid", user.get("uid"));
		review.put("uname", user.get("uname"));
		review.put("uface", user.get("uface"));
		review.put("comment", p.get("comment"));
		review.put("cTime", Backend.now());
		REVIEWS.add(review);
		return Backend.result("Success", "评论成功");
	}

	static Object like(Map<String, String> p) {
		if (AccountMethods.user(p.get("uid")) == null || poster(p.get("postId")) == null) {
			return Backend.result("Error", "收藏失败");
		}
		String like = p.get("uid") + ":" + p.get("postId");
		if (LIKES.contains(like)) {
			return Backend.result("Error", "你已经收藏过该海报");
		}
		LIKES.add(like);
		return Backend.result("Success", "收藏成功");
	}

	// ---- helpers ----

	static Map<String, Object> group(String id) {
		return Backend.find(GROUPS, "id", id);
	}

	@SuppressWarnings("unchecked")
	static List<String> members(Map<String, Object> group) {
		return (List<String>) group.get("members");
	}

	static Map<String, Object> poster(String id) {
		return Backend.find(POSTERS, "id", id);
	}

	private static List<Map<String, Object>> copies(List<Map<String, Object>> records) {
		List<Map<String, Object>> answer = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> record : records) {
			answer.add(new LinkedHashMap<String, Object>(record));
		}
		return answer;
	}
}
