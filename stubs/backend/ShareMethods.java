/* Backend stand-in (see Backend.java): the server methods of the share area. */
package backend;

final class ShareMethods {
	private ShareMethods() {
	}

	static void register() {
	}
}
