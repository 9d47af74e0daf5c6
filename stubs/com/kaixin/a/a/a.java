/* Stand-in for the Kaixin001 SDK's error (obfuscated name com.kaixin.a.a.a; KaixinError). */
package com.kaixin.a.a;

public class a extends Exception {
	public a(String message) {
		super(message);
	}

	/** the error message */
	public String a() {
		return getMessage();
	}
}
