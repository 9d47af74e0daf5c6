/* Stand-in for the Kaixin001 SDK's authorize listener (obfuscated name com.kaixin.a.b.a). */
package com.kaixin.a.b;

import android.os.Bundle;

public interface a {
	/** authorized, with access_token and expires_in */
	void a(Bundle values);

	/** failed */
	void a(com.kaixin.a.a.a error);
}
