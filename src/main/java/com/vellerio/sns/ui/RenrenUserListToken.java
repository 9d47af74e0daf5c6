/*
 * Gson TypeToken subclass that captures List<RenrenReturn>, so getType() can drive parsing of a
 * user array; listener is only stored.
 */
package com.vellerio.sns.ui;

import com.vellerio.sns.model.RenrenReturn;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class RenrenUserListToken extends TypeToken<List<RenrenReturn>> {
	
	final RenrenLoginListener listener;

	RenrenUserListToken(RenrenLoginListener renrenloginlistener) {
		super();
		listener = renrenloginlistener;
	}
}
