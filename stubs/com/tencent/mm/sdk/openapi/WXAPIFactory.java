/*
 * Stand-in for the WeChat SDK's openapi.WXAPIFactory: makes the API object. The stand-in API opens
 * no WeChat; a request is taken when the app is registered and the request carries a message.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, final String appId) {
		return new IWXAPI() {
			private String registered;

			public boolean registerApp(String id) {
				registered = id;
				return id != null && id.equals(appId);
			}

			// Here sendReq reaches no WeChat app, unlike the real SDK.
			public boolean sendReq(SendMessageToWX.Req req) {
				return registered != null && req != null && req.message != null
						&& req.message.mediaObject != null;
			}
		};
	}
}
