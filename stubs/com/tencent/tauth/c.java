/* Stand-in for the QQ Connect SDK's login listener (obfuscated name c; IUiListener). */
package com.tencent.tauth;

import org.json.JSONObject;

public interface c {
	void onComplete(JSONObject response);

	void onError(e error);

	void onCancel();
}
