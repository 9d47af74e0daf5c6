/* Backend stand-in (see Backend.java): the server methods of the feed area. */
package backend;

final class FeedMethods {
	private FeedMethods() {
	}

	static void register() {
	}
}
