/*
 * Stand-in for UnionPay's payment assistant (obfuscated name a; startPay): a(activity, tn, mode) hands
 * the trade number to the UnionPay pay plugin. No plugin is installed here, so it answers -1 (plugin not
 * found) and nothing is paid. Only a test's own call to answer(code) changes that: with 0 (plugin
 * started) it starts the plugin's pay screen for result with request code 10, as the real assistant
 * does; the plugin's answer ("pay_result" = success/fail/cancel) is what the test gives back.
 */
package com.b;

import android.app.Activity;
import android.content.Intent;

public final class a {
	/** The action of the plugin's pay screen, carrying "tn" and "mode". */
	public static final String PAY_ACTION = "com.b.a.PAY";

	private static int answer = -1;

	private a() {
	}

	/** Test hook: the code the next calls answer with (-1 = no plugin, 0 = plugin started). */
	public static void answer(int code) {
		answer = code;
	}

	public static int a(Activity activity, String tn, String mode) {
		if (answer == 0) {
			activity.startActivityForResult(new Intent(PAY_ACTION).putExtra("tn", tn).putExtra("mode", mode), 10);
		}
		return answer;
	}
}
