/*
 * Captures plain String for SocialApiImpl.formAmUrlPoster, which then parses that text as JSON.
 */
package com.vellerio.sns.service.remote;

import com.google.gson.reflect.TypeToken;

final class PosterUrlTypeToken extends TypeToken<String> {

	final SocialApiImpl owner;

	PosterUrlTypeToken(SocialApiImpl client) {
		super();
		this.owner = client;
	}
}
