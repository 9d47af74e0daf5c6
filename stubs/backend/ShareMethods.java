/* Backend stand-in (see Backend.java): the server methods of the share area. */
package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

final class ShareMethods {
	/** Share links handed out, link to {uid, what is shared}; a user asking again for the same thing gets the same link. */
	static final Map<String, Map<String, String>> LINKS = new LinkedHashMap<String, Map<String, String>>();

	private ShareMethods() {
	}

	static void register() {
		// A post's share link for this user: {"result": url}; "null" for an unknown user or no post id.
		Backend.register("formAmUrl", p -> link(p.get("uid"), "weibo_id", p.get("weiboid"), null));
		// A poster's promotion link for this user, leading on to the poster's own url: {"result": url}.
		Backend.register("formAmUrlPoster", p -> link(p.get("uid"), "bannerid", p.get("bannerid"), p.get("toUrl")));
	}

	private static Object link(String uid, String key, String id, String toUrl) {
		if (AccountMethods.user(uid) == null || id == null || id.isEmpty()) {
			return "null";
		}
		String url = "http://www.social-app.example/index.php?app=w3g&mod=Share&uid=" + encode(uid) + "&" + key + "="
				+ encode(id) + (toUrl == null || toUrl.isEmpty() ? "" : "&to=" + encode(toUrl));
		Map<String, String> shared = new LinkedHashMap<String, String>();
		shared.put("uid", uid);
		shared.put(key, id);
		shared.put("to", toUrl);
		LINKS.put(url, shared);
		return Backend.result(url, null);
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
