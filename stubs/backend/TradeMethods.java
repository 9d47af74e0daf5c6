/* Backend stand-in (see Backend.java): the server methods of the trade area. */
package backend;

final class TradeMethods {
	private TradeMethods() {
	}

	static void register() {
	}
}
