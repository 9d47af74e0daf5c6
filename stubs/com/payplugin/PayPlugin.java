/*
 * Stand-in for UnionPay's plugin installer (installUPPayPlugin): install(activity) would install the
 * UnionPay pay plugin from its bundled package. Here it installs nothing; it only counts the calls,
 * so the payment stays unpaid.
 */
package com.payplugin;

import android.app.Activity;

public final class PayPlugin {
	/** How often install was called. */
	public static int installs;

	private PayPlugin() {
	}

	public static boolean install(Activity activity) {
		installs++;
		return false;
	}
}
