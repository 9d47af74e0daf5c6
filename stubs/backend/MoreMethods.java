/* Backend stand-in (see Backend.java): the server methods of the more area. */
package backend;

final class MoreMethods {
	private MoreMethods() {
	}

	static void register() {
	}
}
