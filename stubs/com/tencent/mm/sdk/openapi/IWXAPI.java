/* Stand-in for the WeChat SDK's openapi.IWXAPI (register the app, send a request to WeChat). */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(SendMessageToWX.Req req);
}
