/* Stand-in for the QQ Connect SDK's network-unavailable exception (obfuscated name c). */
package com.tencent.open;

public class c extends Exception {
	public c(String message) {
		super(message);
	}
}
