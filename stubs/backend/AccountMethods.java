/* Backend stand-in (see Backend.java): the server methods of the account area, and the users that all areas share. */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AccountMethods {
	/** Users as the app's model/User reads them (every field a string), seeded from seed.json "users". */
	static final List<Map<String, Object>> USERS = new ArrayList<Map<String, Object>>();

	private AccountMethods() {
	}

	static void register() {
		for (Map<String, Object> seed : Backend.SEED.getOrDefault("users", new ArrayList<Map<String, Object>>())) {
			USERS.add(new LinkedHashMap<String, Object>(seed));
		}
	}

	/** The user with this uid, or null. */
	static Map<String, Object> user(String uid) {
		for (Map<String, Object> user : USERS) {
			if (user.get("uid").equals(uid)) {
				return user;
			}
		}
		return null;
	}
}
