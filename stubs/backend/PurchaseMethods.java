/* Backend stand-in (see Backend.java): the server methods of the purchase area. */
package backend;

final class PurchaseMethods {
	private PurchaseMethods() {
	}

	static void register() {
	}
}
