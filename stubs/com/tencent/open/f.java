/* Stand-in for the QQ Connect SDK's HTTP status exception (obfuscated name f). */
package com.tencent.open;

public class f extends Exception {
	public f(String message) {
		super(message);
	}
}
