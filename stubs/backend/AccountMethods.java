/* Backend stand-in (see Backend.java): the server methods of the account area, and the users that all areas share. */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AccountMethods {
	/** Users as the app's model/User reads them (every field a string), seeded from seed.json "users". */
	public static final List<Map<String, Object>> USERS = new ArrayList<Map<String, Object>>();
	/** Third-party bindings, "type:type_uid" to {uid, oauth_token, oauth_token_secret}; seeded from "bindings". */
	static final Map<String, Map<String, String>> BINDINGS = new HashMap<String, Map<String, String>>();
	/** Verification codes sent by getSmsCode, mobile to code: the texts a phone receives (tests read them). */
	public static final Map<String, String> CODES = new HashMap<String, String>();
	private static final Random RANDOM = new Random();

	private AccountMethods() {
	}

	static void register() {
		for (Map<String, Object> seed : Backend.SEED.getOrDefault("users", new ArrayList<Map<String, Object>>())) {
			USERS.add(new LinkedHashMap<String, Object>(seed));
		}
		for (Map<String, Object> seed : Backend.SEED.getOrDefault("bindings", new ArrayList<Map<String, Object>>())) {
			bind((String) seed.get("type"), (String) seed.get("type_uid"), (String) seed.get("uid"), null, null);
		}
		Backend.register("doLogin", p -> login(find(p.get("email")), p.get("passWord")));
		Backend.register("doLoginThird", p -> {
			Map<String, String> binding = BINDINGS.get(p.get("type") + ":" + p.get("type_uid"));
			if (binding == null) {
				return Backend.result("Register", "请完善帐号信息");
			}
			Map<String, Object> user = user(binding.get("uid"));
			return login(user, user == null ? null : (String) user.get("password"));
		});
		Backend.register("doRegister", p -> {
			String error = checkNew(p.get("email"), p.get("uname"), p.get("password"));
			if (error != null) {
				return Backend.result("Error", error);
			}
			create(p.get("email"), p.get("uname"), p.get("password"));
			return Backend.result("Success", "注册成功，请验证手机号");
		});
		Backend.register("doRegisterThird", p -> {
			String key = p.get("type") + ":" + p.get("type_uid");
			String error = p.get("type") == null || p.get("type_uid") == null ? "第三方帐号信息不全"
					: BINDINGS.containsKey(key) ? "该第三方帐号已绑定" : checkNew(p.get("email"), p.get("uname"), p.get("password"));
			if (error != null) {
				return Backend.result("Error", error);
			}
			Map<String, Object> user = create(p.get("email"), p.get("uname"), p.get("password"));
			bind(p.get("type"), p.get("type_uid"), (String) user.get("uid"), p.get("oauth_token"), p.get("oauth_token_secret"));
			return Backend.result("Success", "注册成功，请验证手机号");
		});
		Backend.register("getSmsCode", p -> {
			String mobile = p.get("mobile") == null ? "" : p.get("mobile").trim();
			if (!mobile.matches("1\\d{10}")) {
				return Backend.result("Error", "手机号格式不正确");
			}
			for (Map<String, Object> user : USERS) {
				if (mobile.equals(user.get("mobile")) && "1".equals(user.get("activated"))) {
					return Backend.result("Error", "该手机号已被使用");
				}
			}
			String code = String.valueOf(100000 + RANDOM.nextInt(900000));
			CODES.put(mobile, code);
			return Backend.result("Success", code);
		});
		Backend.register("activateMobile", p -> {
			Map<String, Object> user = find(p.get("email"));
			String mobile = p.get("mobile") == null ? null : p.get("mobile").trim();
			if (user == null) {
				return Backend.result("Error", "帐号不存在");
			}
			if (mobile == null || CODES.remove(mobile) == null) {
				return Backend.result("Error", "请先获取验证码");
			}
			user.put("mobile", mobile);
			user.put("activated", "1");
			return Backend.result("Success", "手机验证成功");
		});
		Backend.register("getVersion", p -> {
			List<Map<String, Object>> versions = Backend.SEED.get("version");
			return versions.get(versions.size() - 1);
		});
	}

	/** The user with this uid, or null. */
	static Map<String, Object> user(String uid) {
		return Backend.find(USERS, "uid", uid);
	}

	/** The user whose email, name or mobile this is, or null. */
	private static Map<String, Object> find(String name) {
		for (Map<String, Object> user : USERS) {
			if (name != null && (name.equals(user.get("email")) || name.equals(user.get("uname")) || name.equals(user.get("mobile")))) {
				return user;
			}
		}
		return null;
	}

	/** The user as model/User reads it with result "Success", or an error for a wrong password or an unchecked phone. */
	private static Map<String, Object> login(Map<String, Object> user, String password) {
		if (user == null || password == null || !password.equals(user.get("password"))) {
			return Backend.result("Error", "帐号或密码错误");
		}
		if (!"1".equals(user.get("activated"))) {
			return Backend.result("Error", "帐号未激活，请先验证手机号");
		}
		Map<String, Object> answer = new LinkedHashMap<String, Object>(user);
		answer.remove("activated");
		answer.put("result", "Success");
		answer.put("alert", "登录成功");
		return answer;
	}

	/** Why these values can't make a new account, or null. */
	private static String checkNew(String email, String uname, String password) {
		if (email == null || email.trim().isEmpty() || uname == null || uname.trim().isEmpty() || password == null || password.isEmpty()) {
			return "请填写完整的注册信息";
		}
		for (Map<String, Object> user : USERS) {
			if (email.equals(user.get("email"))) {
				return "该邮箱已被注册";
			}
			if (uname.equals(user.get("uname"))) {
				return "该用户名已被使用";
			}
		}
		return null;
	}

	/** A new account, not activated until its phone is checked. */
	private static Map<String, Object> create(String email, String uname, String password) {
		int uid = 0;
		for (Map<String, Object> user : USERS) {
			uid = Math.max(uid, Integer.parseInt((String) user.get("uid")));
		}
		Map<String, Object> user = new LinkedHashMap<String, Object>();
		user.put("uid", String.valueOf(uid + 1));
		user.put("uname", uname);
		user.put("email", email);
		user.put("password", password);
		user.put("mobile", "");
		user.put("uface", "http://www.social-app.example/img/face" + (uid + 1) + ".png");
		user.put("sex", "1");
		user.put("is_merchant", "0");
		user.put("activated", "0");
		for (String count : new String[] { "followingNum", "followerNum", "weiboNum", "favoriteNum" }) {
			user.put(count, "0");
		}
		Map<String, Object> credit = new LinkedHashMap<String, Object>();
		credit.put("score", credit("0", "积分"));
		credit.put("experience", credit("0", "经验"));
		user.put("ucredit", credit);
		USERS.add(user);
		return user;
	}

	private static Map<String, String> credit(String credit, String alias) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("credit", credit);
		map.put("alias", alias);
		return map;
	}

	private static void bind(String type, String typeUid, String uid, String token, String secret) {
		Map<String, String> binding = new HashMap<String, String>();
		binding.put("uid", uid);
		binding.put("oauth_token", token);
		binding.put("oauth_token_secret", secret);
		BINDINGS.put(type + ":" + typeUid, binding);
	}
}
